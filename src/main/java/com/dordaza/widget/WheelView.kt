package com.dordaza.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * A vertical picker wheel over a list of texts. The value is the index of the entry in the
 * middle row (the minimum value is 0). Dragging turns the wheel and tapping a row turns it to
 * that row; the listeners hear of a change when the finger lifts. Without wrapping the wheel
 * stops at the first and the last entry.
 */
class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    interface OnValueChangeListener {
        fun onValueChange(view: WheelView, oldVal: Int, newVal: Int)
    }

    private val shownCount = 5
    private val density = resources.displayMetrics.density
    private val defaultItemHeight = 40 * density
    private val minValue = 0
    private var displayedValues: Array<String>? = null
    private var value = 0
    private var wrapSelectorWheel = true
    private var valueListener: OnValueChangeListener? = null
    private var itemListener: ((Int) -> Unit)? = null

    private var offset = 0f
    private var downY = 0f
    private var lastY = 0f
    private var downValue = 0
    private var dragged = false

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 16 * density
        color = Color.GRAY
    }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 18 * density
        color = Color.BLACK
    }
    private val linePaint = Paint().apply {
        color = Color.LTGRAY
        strokeWidth = density
    }

    /**
     * Replaces the entries. The value stays where it was, moved into the new range if needed.
     */
    fun refreshByNewDisplayedValues(values: Array<String>) {
        displayedValues = values
        value = if (values.isEmpty()) minValue else value.coerceIn(minValue, minValue + values.size - 1)
        offset = 0f
        requestLayout()
        invalidate()
    }

    fun getDisplayedValues(): Array<String>? = displayedValues

    fun setOnValueChangedListener(listener: OnValueChangeListener) {
        valueListener = listener
    }

    fun setWrapSelectorWheel(wrap: Boolean) {
        wrapSelectorWheel = wrap
    }

    fun getValue(): Int = value

    /**
     * Turns the wheel to value, moved into the range of the entries; the listeners are not
     * called.
     */
    fun setValue(value: Int) {
        val size = displayedValues?.size ?: 0
        this.value = if (size == 0) minValue else value.coerceIn(minValue, minValue + size - 1)
        offset = 0f
        invalidate()
    }

    fun getMinValue(): Int = minValue

    fun setItems(items: List<String>) {
        refreshByNewDisplayedValues(items.toTypedArray())
    }

    /**
     * listener gets the index of the new entry.
     */
    fun setListener(listener: (Int) -> Unit) {
        itemListener = listener
    }

    /**
     * The index of the entry in the middle row.
     */
    val selectedItem: Int
        get() = value - minValue

    private fun itemHeight(): Float = if (height > 0) height.toFloat() / shownCount else defaultItemHeight

    /**
     * The value step rows away from the current one, or null past an end without wrapping.
     */
    private fun valueAt(step: Int): Int? {
        val size = displayedValues?.size ?: 0
        if (size == 0) return null
        val index = value - minValue + step
        if (wrapSelectorWheel) {
            return ((index % size) + size) % size + minValue
        }
        return if (index in 0 until size) index + minValue else null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var textWidth = 0f
        displayedValues?.forEach { textWidth = maxOf(textWidth, selectedPaint.measureText(it)) }
        val wantedWidth = maxOf(textWidth + 32 * density, 80 * density).toInt() + paddingLeft + paddingRight
        val wantedHeight = (shownCount * defaultItemHeight).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(wantedWidth, widthMeasureSpec),
            resolveSize(wantedHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val itemHeight = itemHeight()
        val centerY = height / 2f
        val centerX = width / 2f
        canvas.drawLine(0f, centerY - itemHeight / 2, width.toFloat(), centerY - itemHeight / 2, linePaint)
        canvas.drawLine(0f, centerY + itemHeight / 2, width.toFloat(), centerY + itemHeight / 2, linePaint)
        val values = displayedValues ?: return
        val half = shownCount / 2 + 1
        for (step in -half..half) {
            val v = valueAt(step) ?: continue
            val rowCenter = centerY + step * itemHeight + offset
            val paint = if (abs(rowCenter - centerY) < itemHeight / 2) selectedPaint else textPaint
            val baseline = rowCenter - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(values[v - minValue], centerX, baseline, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (displayedValues.isNullOrEmpty() || !isEnabled) {
            return false
        }
        val itemHeight = itemHeight()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                downY = event.y
                lastY = event.y
                downValue = value
                dragged = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (abs(event.y - downY) > itemHeight / 4) {
                    dragged = true
                }
                offset += event.y - lastY
                lastY = event.y
                // Dragging down brings the earlier entries into the middle.
                while (offset > itemHeight / 2) {
                    val v = valueAt(-1) ?: break
                    value = v
                    offset -= itemHeight
                }
                while (offset < -itemHeight / 2) {
                    val v = valueAt(1) ?: break
                    value = v
                    offset += itemHeight
                }
                if (valueAt(-1) == null && offset > 0) offset = 0f
                if (valueAt(1) == null && offset < 0) offset = 0f
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!dragged && event.actionMasked == MotionEvent.ACTION_UP) {
                    val step = Math.floorDiv((event.y - height / 2f + itemHeight / 2).toInt(), itemHeight.toInt().coerceAtLeast(1))
                    valueAt(step)?.let { value = it }
                    performClick()
                }
                offset = 0f
                invalidate()
                if (value != downValue) {
                    valueListener?.onValueChange(this, downValue, value)
                    itemListener?.invoke(value - minValue)
                }
            }
        }
        return true
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }
}
