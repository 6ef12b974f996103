/*
 * Builds a horizontal strip of text segments from item titles and keeps a single index as the
 * selection. addItems appends one equally weighted TextView per item. A click on a segment selects
 * its position and then tells the listener, while setSelectedItem changes the selection without
 * telling it. refresh restyles every child from the selected index, so the items list and the
 * children stay matched by position.
 */
package com.dordaza.dilmil.view.segment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of equal segments of which one is selected, drawn filled; the others are outlined.
 */
class SegmentedControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnSegItemClickListener {
        fun onItemClick(item: SegmentedControlItem, position: Int)
    }

    private val items = ArrayList<SegmentedControlItem>()
    private var listener: OnSegItemClickListener? = null
    /**
     * -1 means nothing is selected, and refresh then draws every segment outlined.
     */
    private var selected = -1
    private val density = resources.displayMetrics.density
    private val accentColor = Color.parseColor("#FF5C8A")

    init {
        orientation = HORIZONTAL
    }

    fun addItems(list: List<SegmentedControlItem>) {
        // position is the item's index across all addItems calls, so a second call continues
        // numbering after the first. The click closure captures this index.
        list.forEach { item ->
            val position = items.size
            items.add(item)
            val view = TextView(context).apply {
                text = item.title
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                val padding = (6 * density).toInt()
                setPadding(padding, padding, padding, padding)
                setOnClickListener {
                    setSelectedItem(position)
                    listener?.onItemClick(item, position)
                }
            }
            // A width of 0 with weight 1 splits the row equally among all segments.
            addView(view, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        // Restyling once after all views are added makes the new segments match the current
        // selection.
        refresh()
    }

    fun setOnSegItemClickListener(listener: OnSegItemClickListener) {
        this.listener = listener
    }

    /**
     * Marks the segment at position as selected without calling the listener.
     */
    fun setSelectedItem(position: Int) {
        // An out-of-range position matches no child, so every segment is drawn unselected.
        selected = position
        refresh()
    }

    private fun refresh() {
        for (i in 0 until childCount) {
            // Every child is cast to TextView, so a child of any other type added to this layout
            // would throw here.
            val view = getChildAt(i) as TextView
            val isSelected = i == selected
            view.isSelected = isSelected
            view.setTextColor(if (isSelected) Color.WHITE else accentColor)
            // A new drawable is built on each refresh, with a radius of 4dp and a stroke of
            // density pixels, at least 1. At density 2.75, for example, the radius is 11px and the
            // stroke is 2px.
            view.background = GradientDrawable().apply {
                cornerRadius = 4 * density
                setStroke(density.toInt().coerceAtLeast(1), accentColor)
                setColor(if (isSelected) accentColor else Color.TRANSPARENT)
            }
        }
    }
}
