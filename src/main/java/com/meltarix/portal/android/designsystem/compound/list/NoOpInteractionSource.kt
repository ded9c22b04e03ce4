/*
 * Interaction source that keeps nothing: its flow is always empty and emitted interactions are
 * dropped.
 */
package com.meltarix.portal.android.designsystem.compound.list

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class NoOpInteractionSource : MutableInteractionSource {
    override val interactions: Flow<Interaction>
        get() = emptyFlow()

    override suspend fun emit(interaction: Interaction) = Unit

    /**
     * Returns true, so callers treat each interaction as delivered.
     */
    override fun tryEmit(interaction: Interaction): Boolean = true
}
