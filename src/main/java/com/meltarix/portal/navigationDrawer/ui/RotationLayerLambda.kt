package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.Function1
import kotlin.Unit

/*
    Rotates the layer around the Z axis by the current value of the state
 */
class RotationLayerLambda(private val state: State<Float>) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        // The state is read on every call, so rotationZ, in degrees, follows the latest value.
        scope.rotationZ = state.value
    }
}
