/*
 * Shows a list of picture URLs in a full-screen black Dialog holding a ViewPager. Each page is an
 * ImageView filled by LoaderManager's net loader, and tapping any page dismisses the whole dialog.
 * An empty list opens nothing, and the start position is clamped into the list.
 */
package com.dordaza.imageScan.extension

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dordaza.library.net.loader.ILoader
import com.dordaza.library.net.loader.LoaderManager

/**
 * Full-screen viewer of pictures: swipe between them, tap one to close.
 */
object ImageViewerHelper {

    /**
     * Opens the viewer over urls at position. The viewer offers no save action, so saveable
     * changes nothing.
     */
    fun showImages(ctx: Context, urls: List<String>, position: Int, saveable: Boolean) {
        if (urls.isEmpty()) {
            return
        }
        val dialog = Dialog(ctx, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val pager = ViewPager(ctx)
        pager.setBackgroundColor(Color.BLACK)
        pager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = urls.size

            override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

            // This position parameter shadows the outer one and is the index of the page being
            // built.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(ctx)
                image.scaleType = ImageView.ScaleType.FIT_CENTER
                image.setOnClickListener { dialog.dismiss() }
                container.addView(
                    image,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
                // Loading starts when the page is instantiated, so pictures far from the current
                // page load only as the user swipes towards them.
                LoaderManager.getLoader().loadNet(image, urls[position], ILoader.Options(ILoader.Options.RES_NONE))
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }
        }
        // Clamping means -1 opens the first picture, and 10 with three URLs opens the last, index
        // 2.
        pager.currentItem = position.coerceIn(0, urls.size - 1)
        dialog.setContentView(pager)
        dialog.show()
    }
}
