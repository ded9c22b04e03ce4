package com.meltarix.portal.android.looksui.components.segmented_buttons

import androidx.compose.foundation.layout.RowScope

/**
 * The scope of the content of a LooksSingleChoiceSegmentedButtonRow, in which its
 * LooksSegmentedButtons are placed.
 */
interface LooksSingleChoiceSegmentedButtonRowScope : RowScope
