/*
 * Shows a 4-digit code as a row of cells lying under a transparent, number-only EditText that
 * takes the focus and the typing. Each text change redraws the cells from the typed text, then
 * calls the listener. The listener is not told whether the code is complete, so a caller checks
 * inputContent itself.
 */
package com.dordaza.widget.codeview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A 4-digit code input: one cell per digit over an invisible field that takes the typing.
 * Every change of the input calls InputCompleteListener.inputChange.
 */
class VerCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface InputCompleteListener {
        fun inputChange()
    }

    private val codeLength = 4
    private val density = resources.displayMetrics.density
    private val cells = ArrayList<TextView>()
    /**
     * This field is the only place the code is stored, and the cells only mirror it.
     */
    private val editText = EditText(context)
    private var listener: InputCompleteListener? = null

    init {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        for (i in 0 until codeLength) {
            val cell = TextView(context).apply {
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
                setTextColor(Color.BLACK)
                background = GradientDrawable().apply {
                    cornerRadius = 4 * density
                    setStroke(density.toInt().coerceAtLeast(1), Color.GRAY)
                }
            }
            // The cells have width 0 and weight 1, so the four of them split the row equally after
            // the 10 dp gaps.
            val lp = LinearLayout.LayoutParams(0, (48 * density).toInt(), 1f)
            if (i > 0) lp.leftMargin = (10 * density).toInt()
            row.addView(cell, lp)
            cells.add(cell)
        }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        editText.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            // The length filter drops any digits past the fourth, including extra digits in a
            // longer paste.
            filters = arrayOf(InputFilter.LengthFilter(codeLength))
            isCursorVisible = false
            // The text and background are transparent, so the typed digits appear only in the
            // cells.
            setTextColor(Color.TRANSPARENT)
            setBackgroundColor(Color.TRANSPARENT)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // This also runs when clearInputContent sets "", so a clear empties the cells and
                // calls the listener too.
                override fun afterTextChanged(s: Editable?) {
                    showInput()
                    listener?.inputChange()
                }
            })
        }
        // The field is added after the row, so it lies over the cells and gets the taps.
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setInputCompleteListener(listener: InputCompleteListener) {
        this.listener = listener
    }

    /**
     * The digits typed so far.
     */
    val inputContent: String
        get() = editText.text.toString()

    fun clearInputContent() {
        editText.setText("")
    }

    /**
     * Each cell takes the character at its index, or nothing past the end. For example, "27" gives
     * "2", "7", "", "".
     */
    private fun showInput() {
        val text = inputContent
        cells.forEachIndexed { index, cell ->
            cell.text = if (index < text.length) text[index].toString() else ""
        }
    }
}
