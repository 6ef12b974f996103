/*
 * Holds one tiger item's display state: the user, the image resource, the border colour and a flag
 * that shows it as selected.
 */
package com.dordaza.torvozo.ui.game.entity

import android.graphics.Color

import com.torvozo.R

class TigerEntity(
    var userId: Int = 0, //当前用户
    var img: Any = R.drawable.default_background, //图片资源
    var stoke: Int = Color.YELLOW, //边框颜色
    var enabled: Boolean = false, //是否有边框，显示为选中
) {
    /**
     * Returns 1 only when img equals one of the four gift drawables, otherwise 0.
     */
    fun getCrop(): Int = if (img == R.drawable.game_tiger_gift1 || img == R.drawable.game_tiger_gift2 || img == R.drawable.game_tiger_gift3 || img == R.drawable.game_tiger_gift4) 1 else 0
}
