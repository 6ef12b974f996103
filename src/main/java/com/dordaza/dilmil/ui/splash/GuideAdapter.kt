/*
 * Supplies the pages of a ViewPager guide. Each page inflates the item layout and shows one
 * drawable from the id list. Only the last page reveals a button that calls the listener's
 * GuideSkip. Pages are added to and removed from the container as views, and each view is also the
 * key that identifies its page.
 */
package com.dordaza.dilmil.ui.splash

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.torvozo.R

class GuideAdapter(ctx: Context, private val mGuideResIds: List<Int>) : PagerAdapter() {
    var inflater: LayoutInflater
    var listener: IGuideListener? = null

    override fun getCount(): Int {
        return mGuideResIds.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = inflater.inflate(R.layout.item_splash, null)
        val img = view.findViewById<ImageView>(R.id.img)
        img.setImageResource(mGuideResIds[position])
        // The listener is read only when this last page is built. It must be set before the pager
        // creates that page, or the button shows without a click handler.
        if (position == mGuideResIds.size - 1) {
            val submit: Button = view.findViewById(R.id.submit_guide)
            submit.visibility = View.VISIBLE
            if (listener != null) {
                submit.setOnClickListener {
                    listener!!.GuideSkip()
                }
            }
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    interface IGuideListener {
        fun GuideSkip()
    }

    init {
        inflater = LayoutInflater.from(ctx)
    }
}
