package com.dordaza.widget.decoration.divider

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect

/**
 * A gap of size px filled with one colour. A fully transparent colour (such as 0) leaves the gap
 * empty.
 */
open class ColorDivider(
    color: Int,
    marginStart: Int = 0,
    size: Int = 1,
    marginEnd: Int = 0
) : Divider(marginStart, size, marginEnd) {

    private val paint = Paint().apply {
        this.color = color
        style = Paint.Style.FILL
    }

    override fun draw(c: Canvas, bounds: Rect) {
        if (Color.alpha(paint.color) == 0) {
            return
        }
        c.drawRect(bounds, paint)
    }
}
