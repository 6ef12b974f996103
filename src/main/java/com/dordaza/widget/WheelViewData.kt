package com.dordaza.widget

import android.content.Context
import java.util.Calendar

/**
 * The entries of the date wheels. Years run from 1980, so a year's index is year - 1980.
 */
object WheelViewData {

    private const val FIRST_YEAR = 1980

    /**
     * type 3: the years from 1980 to this year; 4: the months 1 to 12; 5: the days 1 to 31.
     * Any other type has no entries.
     */
    @JvmStatic
    fun getItemList(ctx: Context, type: Int): Array<String> {
        return when (type) {
            3 -> numbers(FIRST_YEAR, Calendar.getInstance().get(Calendar.YEAR))
            4 -> numbers(1, 12)
            5 -> numbers(1, 31)
            else -> arrayOf()
        }
    }

    /**
     * The days 1 to n of the month (1 to 12) of that year, February having 29 in leap years.
     * A month outside 1 to 12 gets 31 days.
     */
    @JvmStatic
    fun createDayString(year: Int, month: Int): Array<String> {
        val days = when (month) {
            2 -> if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) 29 else 28
            4, 6, 9, 11 -> 30
            else -> 31
        }
        return numbers(1, days)
    }

    private fun numbers(from: Int, to: Int): Array<String> {
        return (from..to).map { it.toString() }.toTypedArray()
    }
}
