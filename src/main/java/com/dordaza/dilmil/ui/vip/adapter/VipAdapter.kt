/*
 * Shows a fixed list of drawable ids in a ViewPager, with one centre-cropped, full-size ImageView
 * per page. Each page's view is also its key object. instantiateItem returns the view it adds,
 * isViewFromObject compares by identity, and destroyItem removes that same view.
 */
package com.dordaza.dilmil.ui.vip.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

/**
 * Pager over a list of drawable ids, one full-page image each.
 */
class VipAdapter(private val ctx: Context, private val bgs: List<Int>) : PagerAdapter() {

    override fun getCount(): Int {
        return bgs.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = ImageView(ctx)
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        // Each entry of bgs must be a drawable resource id, because it is set directly as the
        // image.
        view.setImageResource(bgs[position])
        container.addView(
            view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
