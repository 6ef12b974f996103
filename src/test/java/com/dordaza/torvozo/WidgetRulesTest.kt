/*
 * Robolectric tests of widget rules the birthday and code screens depend on: WheelViewData's day
 * lists, VerCodeView's input handling, and the insets that LinearItemDecoration and
 * GridItemDecoration give to items. The class does not extend AppTest, so no local server runs;
 * only AppTest's static texts helper is used.
 */
package com.dordaza.torvozo

import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dordaza.widget.decoration.GridItemDecoration
import com.dordaza.widget.decoration.LinearItemDecoration
import com.dordaza.widget.decoration.divider.ColorDivider
import com.dordaza.torvozo.testing.AppTest
import com.dordaza.widget.WheelViewData
import com.dordaza.widget.codeview.VerCodeView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Rules of the own widgets that the birthday wheels and code entry rest on. */
@RunWith(RobolectricTestRunner::class)
class WidgetRulesTest {

    @Test
    fun daysOfMonthFollowTheCalendar() {
        // 2000 is divisible by 400, so it is a leap year. 1900 is divisible by 100 but not 400, so
        // it is not.
        assertEquals(29, WheelViewData.createDayString(2000, 2).size)
        assertEquals(28, WheelViewData.createDayString(1900, 2).size)
        assertEquals(29, WheelViewData.createDayString(1996, 2).size)
        // Month 11 gives 30 days, so months are numbered from 1 (November).
        assertEquals(30, WheelViewData.createDayString(1995, 11).size)
        // Days are strings, and December ends at "31".
        assertEquals("31", WheelViewData.createDayString(1995, 12).last())
    }

    /** The code entry keeps four digits, shows one in each cell and tells of each change. */
    @Test
    fun codeEntryTakesFourDigits() {
        val view = VerCodeView(RuntimeEnvironment.getApplication())
        var changes = 0
        view.setInputCompleteListener(object : VerCodeView.InputCompleteListener {
            override fun inputChange() { changes++ }
        })
        // The view holds exactly one EditText that takes the typed input.
        val edit = (0 until view.childCount).map { view.getChildAt(it) }.filterIsInstance<EditText>().single()
        // Six digits typed at once, and only the first four are kept.
        edit.setText("123456")
        assertEquals("1234", view.inputContent)
        // Each cell shows one character; filtering by length 1 drops the view's other texts.
        assertEquals(listOf("1", "2", "3", "4"), AppTest.texts(view).filter { it.length == 1 })
        view.clearInputContent()
        assertEquals("", view.inputContent)
        // One change for the six-digit setText and one for the clear.
        assertEquals(2, changes)
    }

    /** Lists get their gaps between items (none after the last), grids between columns and rows. */
    @Test
    fun decorationsLeaveGapsBetweenItems() {
        val ctx = RuntimeEnvironment.getApplication()
        // Builds a 400×400 list of four items at least 10 px high and lays it out, so the
        // decoration's insets are applied to each child.
        fun offsets(manager: RecyclerView.LayoutManager, decoration: RecyclerView.ItemDecoration): List<Rect> {
            val list = RecyclerView(ctx)
            list.layoutManager = manager
            list.addItemDecoration(decoration)
            list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(ctx).apply { minimumHeight = 10 }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
                override fun getItemCount() = 4
            }
            list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 400, 400)
            // the insets the list took from the decoration while laying out
            return (0 until list.childCount).map { i ->
                val child = list.getChildAt(i)
                Rect(manager.getLeftDecorationWidth(child), manager.getTopDecorationHeight(child),
                    manager.getRightDecorationWidth(child), manager.getBottomDecorationHeight(child))
            }
        }
        val linear = offsets(LinearLayoutManager(ctx), LinearItemDecoration.Builder(ctx).divider(ColorDivider(Color.GRAY, 0, 6)).build())
        // A 6 px divider goes under each item except the last.
        assertEquals(listOf(6, 6, 6, 0), linear.map { it.bottom })
        val grid = offsets(GridLayoutManager(ctx, 2), GridItemDecoration.Builder(ctx)
            .columnDivider(ColorDivider(Color.WHITE, 0, 8)).rowDivider(ColorDivider(Color.WHITE, 0, 8)).build())
        // Two columns split the 8 px column gap: 4 on the right of the left column and 4 on the
        // left of the right column.
        assertEquals(listOf(0, 4, 0, 4), grid.map { it.left })
        assertEquals(listOf(4, 0, 4, 0), grid.map { it.right })
        // Only the second row gets the 8 px row gap above it.
        assertEquals(listOf(0, 0, 8, 8), grid.map { it.top })
    }
}
