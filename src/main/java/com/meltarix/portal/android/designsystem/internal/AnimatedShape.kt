/*
 * Turns a changing target RoundedCornerShape into one stable Shape whose corners animate towards
 * each new target. Each composition sends the target into an unbounded channel. A launched effect
 * collects the channel into AnimatedShapeState, and a remembered AnimatedShapeOutlineShape reads
 * that state.
 */
package com.meltarix.portal.android.designsystem.internal

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import kotlinx.coroutines.channels.Channel

/**
 * A shape whose corners animate with [spec] towards [shape] each time it changes.
 */
@Composable
internal fun rememberAnimatedShape(shape: RoundedCornerShape, spec: FiniteAnimationSpec<Float>): Shape {
    // A new spec creates a new state. That restarts the collecting effect and replaces the
    // returned shape.
    val state = remember(spec) { AnimatedShapeState(shape, spec) }
    state.density = LocalDensity.current
    val channel = remember { Channel<RoundedCornerShape>(Channel.UNLIMITED) }
    SideEffect { channel.trySend(shape) }
    LaunchedEffect(state, channel) { collectShapes(channel, state) }
    return remember(state) { AnimatedShapeOutlineShape(state) }
}
