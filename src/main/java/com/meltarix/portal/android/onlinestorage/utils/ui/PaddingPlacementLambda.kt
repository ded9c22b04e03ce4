/*
 * Places the measured content shifted left by the start padding and up by the top padding, so it
 * overhangs the layout.
 */
package com.meltarix.portal.android.onlinestorage.utils.ui

import androidx.compose.ui.layout.Placeable

/**
 * Implements the logic for the padding placement.
 */
class PaddingPlacementLambda(private val left: Int, private val top: Int, private val placeable: Placeable) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            placeable.place(-left, -top)
        }
    }
}
