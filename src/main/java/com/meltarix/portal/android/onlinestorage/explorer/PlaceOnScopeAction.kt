/*
 * Places the held placeable at the origin (0, 0) of the given placement scope, for use as a
 * layout's placement block.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import androidx.compose.ui.layout.Placeable

class PlaceOnScopeAction(private val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        return with(scope) {
            placeable.place(0, 0)
        }
    }
}
