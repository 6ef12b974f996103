package com.dordaza.widget.decoration.divider

import android.graphics.Canvas
import android.graphics.Rect

/**
 * What an item decoration puts in the gap between two items: size is the gap's thickness in
 * px, and marginStart and marginEnd keep the drawing off both ends of the gap.
 */
abstract class Divider(val marginStart: Int, val size: Int, val marginEnd: Int) {

    /**
     * Draws into bounds, which already leave out the margins.
     */
    abstract fun draw(c: Canvas, bounds: Rect)
}
