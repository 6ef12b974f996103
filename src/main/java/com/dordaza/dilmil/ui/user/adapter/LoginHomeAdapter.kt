/*
 * Pager adapter that shows one page per pair of image resource ids: the first fills item_bg and
 * the second fills item_bg_str on top of it. Pages are inflated when the pager asks for them and
 * removed in destroyItem. The page view itself is the key object returned to the pager.
 */
package com.dordaza.dilmil.ui.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.torvozo.R

class LoginHomeAdapter(ctx: Context, mResIds: List<Pair<Int, Int>>) :
    PagerAdapter() {
    var inflater: LayoutInflater = LayoutInflater.from(ctx)

    private val mResIds: List<Pair<Int, Int>> = mResIds

    override fun getCount(): Int {
        return mResIds.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Reference identity works because instantiateItem returns the inflated view as its key.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated with no parent, then attached to the container explicitly below.
        val view = inflater.inflate(R.layout.item_user_login_home, null)

        val itemBg = view.findViewById<ImageView>(R.id.item_bg)
        val itemBgStr = view.findViewById<ImageView>(R.id.item_bg_str)
        itemBg.setImageResource(mResIds[position].first)
        itemBgStr.setImageResource(mResIds[position].second)

        container.addView(view)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
