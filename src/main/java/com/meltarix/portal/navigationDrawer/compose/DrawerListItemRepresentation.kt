/*
 * Holds one drawer list item's display name, icon resource id and nesting depth.
 */
package com.meltarix.portal.navigationDrawer.compose

data class DrawerListItemRepresentation(
    val name: String,
    val iconResId: Int,
    val depth: Int,
)
