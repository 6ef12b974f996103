/*
 * An immutable record of one gift event that pairs user profile fields with the gift id, type,
 * image, count and update time. Every field has a default.
 */
package com.dordaza.torvozo.entity

data class RespGiftBean(val age: Int = 0, val gender: String = "",
                        val gift_id: Int = 0, val gift_type: Int = 0,
                        val img_url: String = "", val send_num: Int = 0,
                        val send_uid: Int = 0,
                        val true_name: String = "", val update_time: String = "",
                        val user_id: Int = 0)
