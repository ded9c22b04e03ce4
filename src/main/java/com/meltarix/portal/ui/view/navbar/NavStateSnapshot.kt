/*
 * Pairs the previous and selected navigation indices as one immutable value.
 */
package com.meltarix.portal.ui.view.navbar

data class NavStateSnapshot(
    val previousItemIndex: Int,
    val selectedItemIndex: Int
)
