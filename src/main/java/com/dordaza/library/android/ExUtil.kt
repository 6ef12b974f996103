/*
 * Converts a value to text, giving empty for null or empty text, and appends suffix only when the
 * text lacks it.
 */
package com.dordaza.library.android

fun Ex(value: Any?, suffix: String = ""): String {
    val text = value?.toString() ?: return ""
    if (text.isEmpty()) {
        return ""
    }
    if (text.contains(suffix)) {
        return text
    } else {
        return "${text}$suffix"
    }
}
