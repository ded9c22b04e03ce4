/*
 * Resolved badge colors; a null contentColor means derive it from backgroundColor.
 */
package com.meltarix.portal.android.looksui.molecules.badge

import androidx.compose.ui.graphics.Color

data class LooksBadgeColors(val backgroundColor: Color, val contentColor: Color?)
