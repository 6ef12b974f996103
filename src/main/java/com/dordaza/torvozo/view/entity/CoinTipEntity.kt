package com.dordaza.torvozo.view.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The texts of a CoinTipDialog (string resource ids) and the coin cost of the action it asks
 * about. requestCode comes back to the dialog's listener.
 */
@Parcelize
data class CoinTipEntity(
    val content: Int,
    val sub: Int,
    val num: Int,
    val requestCode: Int
) : Parcelable
