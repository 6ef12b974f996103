package com.dordaza.dilmil.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A user card of the like lists and the recommendations.
 */
@Parcelize
data class MsgResult(
    val user_id: Int = 0,
    val true_name: String? = "",
    val age: Int = 0,
    val live_place: String? = "",
    val job_occupation: String? = "",
    val img_url: String? = null
) : Parcelable
