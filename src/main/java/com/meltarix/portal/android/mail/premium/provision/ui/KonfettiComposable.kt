/*
 * Shows a single confetti burst over the space the caller's modifier allows. One Party
 * configuration is built once, remembered, and handed to KonfettiView, which runs the animation.
 * Nothing here starts, repeats or stops the burst.
 */
package com.meltarix.portal.android.mail.premium.provision.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import java.util.concurrent.TimeUnit

import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Rotation
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size

@Suppress("MagicNumber")
@Composable
fun KonfettiComposable(modifier: Modifier = Modifier) {
    // Remembered, so recompositions reuse the same party list instead of building a new one.
    val presets = remember {
        val colors = listOf(0xFFE082, 0xFFAB91, 0xF48FB1, 0x9FA8DA, 0x81D4FA)
        // 100 particles emitted within 100 ms
        val emitterConfig = Emitter(100L, TimeUnit.MILLISECONDS).max(100)
        // With angle 0 and spread 360, particles leave in every direction from a point centred
        // horizontally and 20% down the view.
        listOf(
            Party(
                speed = 0f,
                maxSpeed = 30f,
                damping = 0.9f,
                angle = 0,
                spread = 360,
                colors = colors,
                emitter = emitterConfig,
                size = listOf(Size.SMALL, Size.MEDIUM, Size.LARGE),
                shapes = listOf(Shape.Square, Shape.Circle),
                timeToLive = 2000L,
                rotation = Rotation(),
                position = Position.Relative(0.5, 0.2),
                fadeOutEnabled = true
            )
        )
    }

    // fillMaxSize is chained after the caller's modifier, so the view always expands to the
    // available space.
    KonfettiView(modifier = modifier.fillMaxSize(), parties = presets)
}
