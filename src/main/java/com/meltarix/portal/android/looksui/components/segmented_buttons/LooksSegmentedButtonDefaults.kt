/*
 * Holds the default padding that the segmented button components share.
 */
package com.meltarix.portal.android.looksui.components.segmented_buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

object LooksSegmentedButtonDefaults {

    val ContentPadding = PaddingValues(start = 16.dp, top = 9.dp, end = 16.dp, bottom = 9.dp)
}
