/*
 * Data binding adapters let layouts set images and text through attributes. An Int on a plain
 * ImageView is set as a drawable resource. RoundImageView and ShapeableImageView accept any
 * non-null source and choose scaling from app:scaleType. The android:text adapter accepts a value
 * of any type.
 */
package com.dordaza.torvozo.android

import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter

import com.google.android.material.imageview.ShapeableImageView
import com.dordaza.library.config.FieldLib
import com.dordaza.library.net.loader.ILoader
import com.dordaza.library.net.loader.LoaderManager
import com.dordaza.widget.RoundImageView

@BindingAdapter("android:src")
fun ImageView.setSrc(@DrawableRes resId: Int) {
    setImageResource(resId)
}

@BindingAdapter(value = ["android:src", "app:scaleType"], requireAll = false)
fun RoundImageView.setSrc(url: Any?, scaleType: Int?) {
    // This CENTER_INSIDE option covers a null scaleType and any value other than 0 or 1. A value
    // of 0 builds the same option again.
    var options = ILoader.Options.tranVerOption().apply {
        style = ImageView.ScaleType.CENTER_INSIDE
    }
    when (scaleType) {
        0 -> {
            options = ILoader.Options.tranVerOption().apply {
                style = ImageView.ScaleType.CENTER_INSIDE
            }
        }
        1 -> {
            options = ILoader.Options.tranVerOption().apply {
                style = ImageView.ScaleType.CENTER_CROP
            }
        }
    }
    // A null url loads nothing, so the view keeps whatever image it already has.
    if (url != null) LoaderManager.getLoader().loadNet(this as ImageView, url, options)
}

@BindingAdapter(value = ["android:src", "app:scaleType"], requireAll = false)
fun ShapeableImageView.setSrc(url: Any?, scaleType: Int?) {
    if (url != null) {
        // An Int is used as a drawable resource and set directly, without the loader. A scaleType
        // of 1 gives CENTER, and any other value, including null, gives CENTER_CROP.
        if (url is Int) {
            when (scaleType) {
                1 -> this.scaleType = ImageView.ScaleType.CENTER
                else -> this.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            setImageResource(url)
        } else {
            val options: ILoader.Options
            when (scaleType) {
                1 -> {
                    // The view's own scaleType and the loader's style are set to the same value in
                    // both branches.
                    this.scaleType = ImageView.ScaleType.CENTER
                    options = ILoader.Options.tranVerOption().apply {
                        style = ImageView.ScaleType.CENTER
                    }
                }
                else -> {
                    this.scaleType = ImageView.ScaleType.CENTER_CROP
                    options = ILoader.Options.tranVerOption().apply {
                        style = ImageView.ScaleType.CENTER_CROP
                    }
                }
            }
            // an empty address falls back to the error image
            val source: Any = if (url.toString().isEmpty()) FieldLib.IL_ERROR_RES else url
            LoaderManager.getLoader().loadNet(this as ImageView, source, options)
        }
    }
}

@BindingAdapter("android:text")
fun TextView.setText(text: Any) {
    // Member functions win over this extension, so an Int goes to TextView.setText(int) and is
    // read as a string resource id, not shown as a number. A String goes to setText(CharSequence),
    // and any other value is shown as its toString.
    when (text) {
        is Int -> setText(text)
        is String -> setText(text)
        else -> setText(text.toString())
    }
}
