package com.dordaza.dilmil.entity

/**
 * Match configuration list of the configure call; each DataBean is one candidate card.
 */
class ConfigBean {

    data class DataBean(
        val user_id: Int = 0,
        val img_url: Any = "",
        val true_name: String = "",
        val age: Int = 0,
        val height: String = "",
        val weight: String = ""
    )
}
