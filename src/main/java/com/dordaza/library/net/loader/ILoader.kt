/*
 * Declares the image-loading operations the library exposes and the Options value that configures
 * them. Options carries placeholder and error resource ids, a scale type, a rounding mode and a
 * corner radius in dp. Its companion builds the presets callers use, such as circle, center-crop
 * and rounded-corner setups. OnLoadDrawable receives a loaded drawable when the result goes to
 * code rather than to a view.
 */
package com.dordaza.library.net.loader

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.dordaza.library.R
import com.dordaza.library.config.FieldLib

interface ILoader {
    fun init(context: Context)
    fun loadGif(target: ImageView, url: Any)
    fun loadDrawable(ctx: Context, url: Any, options: Options, listener: OnLoadDrawable)
    fun loadNet(target: ImageView, url: Any, options: Options)
    fun loadBlurTransNet(target: ImageView, url: Any, options: Options)
    fun loadSquare(target: ImageView, url: Any, options: Options)
    fun loadWrapHeight(target: ImageView, url: String, options: Options)
    fun loadAssets(target: ImageView, assetName: String, options: Options)
    fun clearMemoryCache(context: Context)
    fun clearDiskCache(context: Context)
    /**
     * Both ids default to the library's loading and error images; pass RES_NONE for loadingResId
     * to show no placeholder.
     */
    class Options(
        var loadingResId: Int = FieldLib.IL_LOADING_RES,
        var loadErrorResId: Int = FieldLib.IL_ERROR_RES
    ) {
        // FIT_XY by default, which GlideLoader maps to neither crop nor fit.
        var style: ImageView.ScaleType = ImageView.ScaleType.FIT_XY
        // 0 keeps square corners, 1 rounds them by roundRadius, and 2 crops to a circle.
        var round = 0
        var roundRadius = 8

        companion object {
            const val RES_NONE = -1
            fun defaultOptions(): Options {
                return Options()
            }

            /**
             * Keeps the default error image but drops the placeholder.
             */
            fun tranVerOption(): Options {
                val o = Options(RES_NONE)
                o.style = ImageView.ScaleType.CENTER_CROP
                return o
            }

            fun defaultRoundOption(): Options {
                // Uses one background for both the placeholder and the error image.
                val o = Options(R.drawable.default_background, R.drawable.default_background)
                o.style = ImageView.ScaleType.CENTER_CROP
                return o
            }

            fun CropCircleOptions(
                holder: Int = R.drawable.default_background_circle,
                errRes: Int = R.drawable.default_background_circle
            ): Options {
                val o = Options(holder, errRes)
                // Mode 2 makes GlideLoader crop to a circle.
                o.round = 2
                o.style = ImageView.ScaleType.CENTER_CROP
                return o
            }

            fun CenterCropOptions(
                holder: Int = FieldLib.IL_LOADING_RES,
                errRes: Int = FieldLib.IL_ERROR_RES
            ): Options {
                val o = Options(holder, errRes)
                o.style = ImageView.ScaleType.CENTER_CROP
                return o
            }

            fun RoundOptions(
                radius: Int = 8,
                holder: Int = R.drawable.default_background_round,
                errRes: Int = R.drawable.default_background_round
            ): Options {
                val o = Options(holder, errRes)
                o.style = ImageView.ScaleType.CENTER_CROP
                o.roundRadius = radius
                // Mode 1 makes GlideLoader round the corners by radius, given in dp.
                o.round = 1
                return o
            }
        }
    }

    interface OnLoadDrawable {
        fun onLoadDrawableSuccess(drawable: Drawable)
    }
}
