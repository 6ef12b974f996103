package com.dordaza.dilmil.view.segment

/**
 * One segment of a SegmentedControlView.
 */
data class SegmentedControlItem(val title: String)
