package com.dordaza.dilmil.android

import androidx.core.content.ContextCompat
import com.torvozo.R
import com.dordaza.lib.Utils
import com.dordaza.widget.decoration.divider.ColorDivider

/**
 * A 1px list divider in the app's ghost-white.
 */
class GhostColorDivider : ColorDivider(ContextCompat.getColor(Utils.getApp(), R.color.ghostwhite))
