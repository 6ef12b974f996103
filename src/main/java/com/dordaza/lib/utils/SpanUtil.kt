package com.dordaza.lib.utils

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * A text builder that is itself the CharSequence to show.
 */
class SpanUtil : SpannableStringBuilder() {

    override fun append(text: CharSequence?): SpanUtil {
        super.append(text)
        return this
    }

    /**
     * Appends text with span set over exactly the appended range.
     */
    fun append(text: CharSequence, span: Any): SpanUtil {
        val start = length
        super.append(text)
        setSpan(span, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}
