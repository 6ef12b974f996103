package com.dordaza.dilmil.entity

/**
 * A user card of the home list, the slot-machine matches and the user detail call.
 */
data class HomeUserEntity(
    val user_id: Int = 0,
    val img_url: String? = null
)
