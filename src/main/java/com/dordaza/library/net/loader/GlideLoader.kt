/*
 * Implements ILoader with Glide. Each public load method starts from a RequestManager bound to a
 * context and builds a request for the given source. It then loads straight into the ImageView or
 * uses a custom target that resizes the view or hands the drawable to a listener. getROptions
 * turns an ILoader.Options into Glide RequestOptions covering cache, scale, placeholder, error
 * image and corner shape, and most paths add a cross-fade. The null-tolerant load and loadRound
 * overloads only substitute a fallback source and defer to loadNet.
 */
package com.dordaza.library.net.loader

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.dordaza.lib.utils.ConvertUtil
import com.dordaza.library.R
import com.dordaza.library.config.FieldLib
import com.dordaza.library.net.loader.transform.BlurTransformation

class GlideLoader : ILoader {
    /**
     * Fails fast with IllegalStateException when the Glide class cannot be found by reflection; it
     * has no other effect.
     */
    override fun init(context: Context) {
        try {
            Class.forName("com.bumptech.glide.Glide")
        } catch (e: ClassNotFoundException) {
            throw IllegalStateException("Must be dependencies Glide!")
        }
    }

    override fun loadGif(target: ImageView, url: Any) {
        // Skips disk caching and applies no ILoader.Options, so no placeholder, error image or
        // scale rule is set.
        getRequestManager(target.context).load(url).diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(target)
    }

    /**
     * A null url loads FieldLib.IL_LOADING_RES in its place. ILoader does not declare this
     * overload, so callers need a GlideLoader reference to use it.
     */
    fun load(target: ImageView, url: Any?, options: ILoader.Options) {
        loadNet(target, url ?: FieldLib.IL_LOADING_RES, options)
    }

    /**
     * Falls back to R.drawable.default_background on null; any rounding comes only from
     * options.round, not from this method.
     */
    fun loadRound(target: ImageView, url: Any?, options: ILoader.Options) {
        loadNet(target, url ?: R.drawable.default_background, options)
    }

    override fun loadDrawable(
        ctx: Context,
        url: Any,
        options: ILoader.Options,
        listener: ILoader.OnLoadDrawable
    ) {
        // The target is given no size, so Glide decodes at the source's original size; the
        // listener is called only once a drawable is ready.
        getRequestManager(ctx).load(url).transition(withCrossFade()).apply(getROptions(options)).into(
            object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    listener.onLoadDrawableSuccess(resource)
                }

                // Nothing is held here, so there is nothing to release.
                override fun onLoadCleared(placeholder: Drawable?) {
                }

            }
        )
    }

    override fun loadNet(target: ImageView, url: Any, options: ILoader.Options) {
        val request = getRequestManager(target.context)
            .load(url)
        load(request, target, options)
    }

    override fun loadBlurTransNet(target: ImageView, url: Any, options: ILoader.Options) {
        getRequestManager(target.context)
            .load(url).apply(getROptions(options))
            .transform(BlurTransformation(4, 23))
            .transition(withCrossFade())
            .into(target)
    }

    override fun loadSquare(target: ImageView, url: Any, options: ILoader.Options) {
        getRequestManager(target.context).load(url)
            .transition(withCrossFade())
            .apply(getROptions(options)).into(object : DrawableImageViewTarget(target) {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // Makes the view square: both sides take its measured width, or the drawable's
                    // intrinsic width when it is unmeasured, so a 360 px wide view becomes
                    // 360x360. CENTER_CROP then fills that square without distortion.
                    var lp = target.measuredWidth
                    if (lp == 0) lp = resource.intrinsicWidth
                    val layoutParams = target.layoutParams
                    layoutParams.height = lp
                    layoutParams.width = lp
                    target.scaleType = ImageView.ScaleType.CENTER_CROP
                    // The parent target sets the drawable only after the size and scale type are
                    // in place.
                    super.onResourceReady(resource, transition)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    super.onLoadCleared(placeholder)
                }
            })
    }

    override fun loadWrapHeight(target: ImageView, url: String, options: ILoader.Options) {
        getRequestManager(target.context)
            .load(url)
            .transition(withCrossFade())
            .apply(getROptions(options))
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    val bitmapW = resource.minimumWidth
                    val bitmapH = resource.minimumHeight
                    // Multiplying before dividing keeps integer precision. For example, an 800x600
                    // drawable in a 400 px wide view gives 600 * 400 / 800 = 300 px height. An
                    // unmeasured view (0) uses the drawable's own width.
                    var width = target.measuredWidth
                    if (width == 0) width = bitmapW
                    val height = bitmapH * width / bitmapW
                    val layoutParams = target.layoutParams
                    layoutParams.height = height
                    layoutParams.width = width
                    // CustomTarget does not touch any view, so the drawable must be set by hand.
                    target.setImageDrawable(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

            })
    }

    override fun loadAssets(target: ImageView, assetName: String, options: ILoader.Options) {
        load(
            getRequestManager(target.context)
                .load("file:///android_asset/$assetName"),
            target,
            options
        )
    }

    override fun clearMemoryCache(context: Context) {
        // Glide requires this call on the main thread.
        Glide.get(context).clearMemory()
    }

    override fun clearDiskCache(context: Context) {
        // Glide requires this call off the main thread because it deletes cache files.
        Glide.get(context).clearDiskCache()
    }

    private fun getRequestManager(context: Context): RequestManager {
        // Glide.with ties each request to the lifecycle of the context's host, so loads stop when
        // that host goes away.
        return Glide.with(context)
    }

    /**
     * Shared finish for loadNet and loadAssets: options, then cross-fade, then the view as target.
     */
    private fun load(
        request: RequestBuilder<Drawable>,
        target: ImageView,
        options: ILoader.Options
    ) {
        request.apply(getROptions(options))
            .transition(withCrossFade())
            .into(target)
    }

    private fun getROptions(options: ILoader.Options): RequestOptions {
        val r = RequestOptions()
        // RESOURCE caches only the decoded, transformed result on disk, not the source data.
        r.diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate()
        // Only CENTER_CROP and FIT_CENTER map to Glide transforms; the default FIT_XY and every
        // other scale type add none here.
        if (options.style == ImageView.ScaleType.CENTER_CROP) {
            r.centerCrop()
        } else if (options.style == ImageView.ScaleType.FIT_CENTER) {
            r.fitCenter()
        }
        // A loadingResId of -1 means no placeholder. An error image is always set, because a -1
        // error id falls back to FieldLib.IL_ERROR_RES.
        if (options.loadingResId != -1) r.placeholder(options.loadingResId)
        if (options.loadErrorResId != -1) r.error(options.loadErrorResId)
        else r.error(FieldLib.IL_ERROR_RES)
        // For round 1, roundRadius is converted from dp to px, so the default 8 dp scales with
        // screen density. Any value other than 1 or 2 leaves the corners square.
        when (options.round) {
            1 ->
                //圆角
                r.transform(RoundedCorners(ConvertUtil.dp2px(options.roundRadius)))
            2 ->
                //圆形
                r.circleCrop()
        }
        return r
    }
}
