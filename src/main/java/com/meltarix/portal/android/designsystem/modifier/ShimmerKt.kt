/*
 * Gives composed content one shared shimmer host and drives its animation clock. The provider
 * sizes the wave from the window and keeps one host state per theme and wave size. A frame loop
 * moves the host's progress from 0 toward 1 and wraps each cycle, but only while activeNodeCount
 * is above zero. Modifier.shimmer attaches a visible ShimmerElement that uses the medium shape
 * from the Nova shapes.
 */
@file:JvmName("ShimmerKt")

package com.meltarix.portal.android.designsystem.modifier

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.shape.LocalNovaShapes
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.isActive
import kotlin.math.hypot

/**
 * This is null outside ProvideNovaShimmerTheme. Being static, a new host value recomposes the
 * whole provided subtree.
 */
internal val LocalNovaShimmerHostState =
    staticCompositionLocalOf<NovaShimmerHostState?> {
        null
    }

@Composable
fun ProvideNovaShimmerTheme(
    theme: NovaShimmerTheme =
        NovaShimmerTheme(
            persistentListOf(
                LocalNovaColorScheme.current.surfaceContainerLow,
                LocalNovaColorScheme.current.surfaceContainerHighest,
                LocalNovaColorScheme.current.surfaceContainerLow,
            ),
        ),
    content: @Composable () -> Unit,
) {
    val windowInfo = LocalWindowInfo.current
    val density = LocalDensity.current

    // Window size in pixels. For example, a 400 by 800 px window gives hypot ≈ 894.4, so waveSize
    // ≈ 1788.9.
    val width = with(density) { windowInfo.containerDpSize.width.toPx() }
    val height = with(density) { windowInfo.containerDpSize.height.toPx() }
    // Twice the window diagonal, so the wave covers the container at any angle.
    val waveSize = remember(width, height) { hypot(width.toDouble(), height.toDouble()).toFloat() * 2f }

    val shimmerHostState =
        remember(theme, waveSize) {
            NovaShimmerHostState(
                theme = theme,
                waveSize = waveSize,
            )
        }

    // Reading intValue here subscribes this composition to the count, so the effect restarts
    // whenever the count crosses zero.
    val active = shimmerHostState.activeNodeCount.intValue > 0
    LaunchedEffect(active, theme.durationMillis.inWholeMilliseconds) {
        // On deactivation the running loop is cancelled and progress keeps the value it had when
        // it stopped.
        if (!active) return@LaunchedEffect

        val durationNanos = theme.durationMillis.inWholeNanoseconds
        // Resume from the current progress instead of restarting the wave.
        var elapsedNanos = (shimmerHostState.progress.floatValue * durationNanos).toLong()
        // The first frame only sets the baseline time, so the first delta is measured between two
        // real frames.
        var previousFrameTime = withFrameNanos { it }
        while (isActive) {
            withFrameNanos { frameTime ->
                val deltaNanos = frameTime - previousFrameTime
                previousFrameTime = frameTime
                elapsedNanos += deltaNanos
                // For example, with a duration of 1,000,000,000 ns, an elapsed time of
                // 1,250,000,000 ns wraps to 250,000,000, so progress becomes 0.25.
                shimmerHostState.progress.floatValue = (elapsedNanos % durationNanos).toFloat() / durationNanos.toFloat()
            }
        }
    }

    CompositionLocalProvider(
        LocalNovaShimmerHostState provides shimmerHostState,
    ) {
        content()
    }
}

@Composable
fun Modifier.shimmer(): Modifier {
    val shape = LocalNovaShapes.current.medium

    return then(
        ShimmerElement(
            visible = true,
            shape = shape,
        ),
    )
}
