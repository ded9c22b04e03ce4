/*
 * Internal bottom-sheet item with a required icon, a resource-backed label, a beta flag and an
 * integer id.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet

import androidx.compose.ui.graphics.vector.ImageVector

import com.meltarix.portal.android.lib.string.StringValue

internal data class ActionBottomSheetItem(
    val icon: ImageVector,
    val text: StringValue.Resource,
    val isBeta: Boolean,
    val id: Int,
)
