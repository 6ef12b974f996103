package com.dordaza.torvozo

import android.widget.EditText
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
        assertEquals(29, WheelViewData.createDayString(2000, 2).size)
        assertEquals(28, WheelViewData.createDayString(1900, 2).size)
        assertEquals(29, WheelViewData.createDayString(1996, 2).size)
        assertEquals(30, WheelViewData.createDayString(1995, 11).size)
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
        val edit = (0 until view.childCount).map { view.getChildAt(it) }.filterIsInstance<EditText>().single()
        edit.setText("123456")
        assertEquals("1234", view.inputContent)
        assertEquals(listOf("1", "2", "3", "4"), AppTest.texts(view).filter { it.length == 1 })
        view.clearInputContent()
        assertEquals("", view.inputContent)
        assertEquals(2, changes)
    }
}
