/*
 * Data-binding adapters that bind an Int resource id to android:src on ImageView, load a url or
 * other object into a RoundImageView through the shared loader using a scale type picked from
 * app:scaleType, and set android:text from several value types.
 */
package com.dordaza.library.android

import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.dordaza.library.net.loader.ILoader
import com.dordaza.library.net.loader.LoaderManager
import com.dordaza.widget.RoundImageView

@BindingAdapter("android:src")
fun setSrc(view: ImageView, resId: Int) {
    view.setImageResource(resId)
}

@BindingAdapter(value = ["android:src", "app:scaleType"], requireAll = false)
fun setSrc(view: RoundImageView, url: Any?, scaleType: Int?) {
    var opts = ILoader.Options.tranVerOption()
    opts.style = ImageView.ScaleType.CENTER_INSIDE
    // Only 1 switches to CENTER_CROP; 0, a missing attribute or any other number keeps
    // CENTER_INSIDE.
    when (scaleType) {
        0 -> {
            opts = ILoader.Options.tranVerOption()
            opts.style = ImageView.ScaleType.CENTER_INSIDE

        }
        1 -> {
            opts = ILoader.Options.tranVerOption()
            opts.style = ImageView.ScaleType.CENTER_CROP
        }
    }
    // A null url starts no load, so the view keeps whatever image it already had.
    url?.let { LoaderManager.getLoader().loadNet(view, it, opts) }
}




@BindingAdapter("android:text")
fun setText(view: TextView, text: Any) {
    // An Int is treated as a string resource id and looked up, not shown as a number, so pass a
    // String to display digits.
    when (text) {
        is Int -> view.setText(text)
        is String -> view.text = text
        else -> view.text = text.toString()
    }
}
