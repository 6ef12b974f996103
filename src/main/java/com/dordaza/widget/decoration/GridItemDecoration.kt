/*
 * Sets the gaps and draws the dividers between grid items. getItemOffsets works out each item's
 * gap from its span index, span size and row. onDraw paints the row divider into the gap above
 * each item after the first row, and the column divider into the gap right of each item that
 * doesn't reach the last span. With any layout manager other than a grid, the helpers treat the
 * list as one column, with each position as its own row.
 */
package com.dordaza.widget.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dordaza.widget.decoration.divider.Divider

/**
 * Puts the column divider between the columns and the row divider between the rows of a
 * vertical GridLayoutManager list, none on the outer edges. The column gaps are shared out so
 * that every column keeps the same width.
 */
class GridItemDecoration private constructor(
    private val columnDivider: Divider?,
    private val rowDivider: Divider?
) : RecyclerView.ItemDecoration() {

    class Builder(context: Context) {
        private var columnDivider: Divider? = null
        private var rowDivider: Divider? = null

        fun columnDivider(divider: Divider): Builder {
            columnDivider = divider
            return this
        }

        fun rowDivider(divider: Divider): Builder {
            rowDivider = divider
            return this
        }

        fun build(): RecyclerView.ItemDecoration {
            return GridItemDecoration(columnDivider, rowDivider)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The rect starts from zero, so a view with no adapter position gets no gap.
        outRect.set(0, 0, 0, 0)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val spanCount = spanCount(parent)
        val column = spanIndex(parent, position, spanCount)
        val span = spanSize(parent, position)
        val columnSize = columnDivider?.size ?: 0
        // The column gap is split between neighbours so that each item gives up the same width.
        // With 3 spans and a size of 12, column 0 gets left 0 and right 8, column 1 gets 4 and 4,
        // and column 2 gets 8 and 0. Each item gives up 8 px, and each gap between neighbours adds
        // up to 12.
        outRect.left = column * columnSize / spanCount
        // An item spanning several columns uses its end column here. With 3 spans and a size of
        // 12, an item in column 0 with span 2 gets right 12 - 8 = 4.
        outRect.right = columnSize - (column + span) * columnSize / spanCount
        if (rowIndex(parent, position, spanCount) > 0) {
            // Only rows after the first get a top gap, so nothing sits above the grid.
            outRect.top = rowDivider?.size ?: 0
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = spanCount(parent)
        val bounds = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) {
                continue
            }
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The bounds include the item's margins, so the dividers sit outside them.
            val left = child.left - params.leftMargin
            val top = child.top - params.topMargin
            val right = child.right + params.rightMargin
            val bottom = child.bottom + params.bottomMargin
            rowDivider?.let { d ->
                if (rowIndex(parent, position, spanCount) > 0) {
                    // The row divider fills the top gap above this item, inset by the divider's
                    // own margins.
                    bounds.set(left + d.marginStart, top - d.size, right - d.marginEnd, top)
                    d.draw(c, bounds)
                }
            }
            columnDivider?.let { d ->
                if (spanIndex(parent, position, spanCount) + spanSize(parent, position) < spanCount) {
                    // The column divider starts at the item's right edge and is as wide as the
                    // whole gap between neighbours.
                    bounds.set(right, top + d.marginStart, right + d.size, bottom - d.marginEnd)
                    d.draw(c, bounds)
                }
            }
        }
    }

    private fun spanCount(parent: RecyclerView): Int {
        return (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
    }

    private fun spanSize(parent: RecyclerView, position: Int): Int {
        val manager = parent.layoutManager as? GridLayoutManager ?: return 1
        return manager.spanSizeLookup.getSpanSize(position)
    }

    private fun spanIndex(parent: RecyclerView, position: Int, spanCount: Int): Int {
        val manager = parent.layoutManager as? GridLayoutManager ?: return 0
        return manager.spanSizeLookup.getSpanIndex(position, spanCount)
    }

    private fun rowIndex(parent: RecyclerView, position: Int, spanCount: Int): Int {
        // Without a grid manager, every position counts as its own row.
        val manager = parent.layoutManager as? GridLayoutManager ?: return position
        return manager.spanSizeLookup.getSpanGroupIndex(position, spanCount)
    }
}
