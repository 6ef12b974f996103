/*
 * Provides a Glide Target for File results whose callbacks all do nothing, so subclasses override
 * only what they need.
 */
package com.dordaza.imageScan.extension.glide

import android.graphics.drawable.Drawable

import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

import java.io.File

/**
 * A base [Target] for loading resources into the file
 */
open class FileTarget : Target<File> {

    /**
     * Glide starts loading only after cb is given a size, so a subclass that should load must
     * override this and call it.
     */
    override fun getSize(cb: SizeReadyCallback) {

    }

    override fun onStop() {

    }

    override fun setRequest(request: Request?) {

    }

    override fun onLoadStarted(placeholder: Drawable?) {

    }

    override fun onDestroy() {

    }

    /**
     * Always null because setRequest keeps nothing, so Glide finds no earlier request here to
     * clear.
     */
    override fun getRequest(): Request? {
        return null
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onResourceReady(resource: File, transition: Transition<in File>?) {

    }

    override fun removeCallback(cb: SizeReadyCallback) {

    }

    override fun onLoadFailed(errorDrawable: Drawable?) {

    }

    override fun onStart() {

    }
}
