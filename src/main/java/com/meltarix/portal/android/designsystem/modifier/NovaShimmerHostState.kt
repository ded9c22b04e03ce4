/*
 * Holds one shimmer host's theme and wave size, plus the mutable states that the provider's frame
 * loop and the shimmer nodes share.
 */
package com.meltarix.portal.android.designsystem.modifier

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf

internal class NovaShimmerHostState(
    val theme: NovaShimmerTheme,
    val waveSize: Float,
) {
    /**
     * The provider runs its animation loop only while this count is above zero.
     */
    val activeNodeCount: MutableIntState = mutableIntStateOf(0)

    val progress: MutableFloatState = mutableFloatStateOf(0f)
}
