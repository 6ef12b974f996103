/*
 * Holds one match candidate's profile, with Gson names mapping its JSON keys, and builds a
 * slash-separated summary of age, height and weight from string resources.
 */
package com.dordaza.torvozo.ui.match.entity

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.torvozo.R

/**
 * select is the only mutable field.
 */
data class MatchConfig(
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("img_url")
    val image: Any,
    val imageNum: Int = 0,
    @SerializedName("true_name")
    val name: String,
    val age: Int = 0,
    val height: String,
    val weight: String,
    var select: Boolean = false,
)

/**
 * Age is always written. Height and weight are each appended after a "/" only when non-empty, so
 * an empty height with a set weight gives age/weight.
 */
fun MatchConfig.getConfigStr(ctx: Context): String = StringBuffer()
    //age
    .append(ctx.getString(R.string.match_age, age)).let { buffer ->
        //height
        if (height.isNotEmpty()) {
            buffer.append("/")
            buffer.append(ctx.getString(R.string.match_height, height))
        }
        //weight
        if (weight.isNotEmpty()) {
            buffer.append("/")
            buffer.append(ctx.getString(R.string.match_weight, weight))
        }
        buffer.toString()
    }
