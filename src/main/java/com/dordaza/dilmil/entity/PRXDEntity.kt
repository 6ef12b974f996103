package com.dordaza.dilmil.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A partner app card: its picture and the link it opens.
 */
@Parcelize
data class PRXDEntity(
    val img_url: String? = null,
    val jump_url: String? = null
) : Parcelable
