/*
 * Adapts two Kotlin lambdas into a SeekBarRangedChangeCallback, registers it on the view and
 * returns that callback; each lambda defaults to doing nothing.
 */
package com.github.bradaza.views

/**
 * kotlin sugar
 */
fun SeekBarRangedView.addActionListener(
    onChanged: (minValue: Float, maxValue: Float) -> Unit = { _, _ -> },
    onChanging: (minValue: Float, maxValue: Float) -> Unit = { _, _ -> }
) = object : SeekBarRangedView.SeekBarRangedChangeCallback {
    override fun onChanged(minValue: Float, maxValue: Float) = onChanged(minValue, maxValue)
    override fun onChanging(minValue: Float, maxValue: Float) = onChanging(minValue, maxValue)
}.apply {
    setActionCallback(this)
}
