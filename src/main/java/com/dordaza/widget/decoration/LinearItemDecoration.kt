/*
 * Gives every item but the last a gap the size of the divider, and draws the divider into that
 * gap. The gap is on the item's trailing side in flow order. That is the bottom or right side, or
 * the top or left side when the manager's layout is reversed. Orientation and reverse are read
 * from the LinearLayoutManager, and a list with any other manager is treated as vertical and not
 * reversed.
 */
package com.dordaza.widget.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dordaza.widget.decoration.divider.Divider

/**
 * Puts a divider between the items of a vertical or horizontal LinearLayoutManager list, none
 * after the last one. marginStart and marginEnd keep the drawing off the list's sides, on top of
 * the divider's own margins.
 */
class LinearItemDecoration private constructor(
    private val divider: Divider?,
    private val marginStart: Int,
    private val marginEnd: Int
) : RecyclerView.ItemDecoration() {

    class Builder(context: Context) {
        private var divider: Divider? = null
        private var marginStart = 0
        private var marginEnd = 0

        fun divider(divider: Divider): Builder {
            this.divider = divider
            return this
        }

        fun marginStart(px: Int): Builder {
            marginStart = px
            return this
        }

        fun marginEnd(px: Int): Builder {
            marginEnd = px
            return this
        }

        fun build(): RecyclerView.ItemDecoration {
            return LinearItemDecoration(divider, marginStart, marginEnd)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, 0)
        // With no divider, no item gets a gap.
        val size = divider?.size ?: return
        if (isLast(view, parent, state)) {
            return
        }
        val reverse = isReverse(parent)
        if (isVertical(parent)) {
            // With a reversed layout, the next item lies above, so the gap goes on top.
            if (reverse) outRect.top = size else outRect.bottom = size
        } else {
            if (reverse) outRect.left = size else outRect.right = size
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        val vertical = isVertical(parent)
        val reverse = isReverse(parent)
        val bounds = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent, state)) {
                continue
            }
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (vertical) {
                val top = if (reverse) {
                    // In a reversed layout the divider sits just above the item. For example, a
                    // child top of 100 with no margin and size 2 gives bounds from 98 to 100.
                    child.top - params.topMargin - d.size
                } else {
                    child.bottom + params.bottomMargin
                } + child.translationY.toInt()
                // The divider spans the list's inner width, less the builder's margins and then
                // the divider's own margins.
                bounds.set(
                    parent.paddingLeft + marginStart + d.marginStart, top,
                    parent.width - parent.paddingRight - marginEnd - d.marginEnd, top + d.size
                )
            } else {
                val left = if (reverse) {
                    child.left - params.leftMargin - d.size
                } else {
                    child.right + params.rightMargin
                } + child.translationX.toInt()
                // For a horizontal list, the same insets apply from the top and bottom instead.
                bounds.set(
                    left, parent.paddingTop + marginStart + d.marginStart,
                    left + d.size, parent.height - parent.paddingBottom - marginEnd - d.marginEnd
                )
            }
            d.draw(c, bounds)
        }
    }

    private fun isLast(view: View, parent: RecyclerView, state: RecyclerView.State): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as an item being removed, is treated like the last
        // one and gets no gap.
        return position == RecyclerView.NO_POSITION || position == state.itemCount - 1
    }

    private fun isVertical(parent: RecyclerView): Boolean {
        // Any manager other than LinearLayoutManager falls back to vertical.
        val manager = parent.layoutManager as? LinearLayoutManager ?: return true
        return manager.orientation == RecyclerView.VERTICAL
    }

    private fun isReverse(parent: RecyclerView): Boolean {
        return (parent.layoutManager as? LinearLayoutManager)?.reverseLayout == true
    }
}
