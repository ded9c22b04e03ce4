/*
 * Describes one top-bar button: the event it raises, its icon, a description string resource, a
 * tint, and optional menu items.
 */
package com.meltarix.portal.mailview.ui.model

import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.android.lib.string.StringValue

data class TopAppBarAction(
    val event: TopAppBarEvent,
    val icon: ImageVector,
    val description: StringValue.Resource,
    val items: List<TopAppBarMenuItem> = emptyList(),
    val iconTint: TopAppBarActionTint = TopAppBarActionTint.Default,
)
