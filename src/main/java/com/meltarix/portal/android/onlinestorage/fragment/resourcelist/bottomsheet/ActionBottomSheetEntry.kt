/*
 * Describes one bottom-sheet action: its label, click callback, optional icons and beta flag.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet

import androidx.compose.ui.graphics.vector.ImageVector

import com.meltarix.portal.android.lib.string.StringValue

/**
 * Only label, onClick and leadingIcon are required; the trailing icon and beta flag have defaults.
 */
data class ActionBottomSheetEntry(
    val label: StringValue,
    val onClick: () -> Unit,
    val leadingIcon: ImageVector?,
    val trailingIcon: ImageVector? = null,
    val isBeta: Boolean = false,
)
