/*
 * A mutable pair of user id and avatar, defaulting to 0 and an empty string.
 */
package com.dordaza.torvozo.entity

data class RespUserTigher(var userId: Int = 0, var avatar: String = "")
