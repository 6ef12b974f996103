package com.dordaza.torvozo.view.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The texts of a TipDialog, as string resource ids. A title of 0 hides the title, and
 * resultCode comes back to the dialog's listener.
 */
@Parcelize
data class TipEntity(
    val title: Int = 0,
    val content: Int = 0,
    val cancel: Int = 0,
    val ok: Int = 0,
    val showCancel: Boolean = true,
    val resultCode: Int = 0
) : Parcelable
