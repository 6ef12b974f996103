package com.dordaza.library.android

/**
 * Null or empty gives "". The suffix is skipped if it already appears anywhere.
 */
fun String?.Ex(suffix: String = ""): String {
    if (this == null) return ""
    if (this.isEmpty()) {
        return ""
    }
    if (this.contains(suffix)) {
        return this
    } else {
        return "${this}$suffix"
    }
}
