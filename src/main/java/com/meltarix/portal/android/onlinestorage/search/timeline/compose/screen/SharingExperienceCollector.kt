package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.meltarix.portal.android.remoteconfig.models.SharingExperienceConfig
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one Boolean per config. The preference is read on each emission, and only when the config
 * reports the feature off.
 */
internal class SharingExperienceCollector(
    private val collector: FlowCollector<Boolean>,
    private val model: TimelineScreenViewModel,
) : FlowCollector<SharingExperienceConfig> {
    override suspend fun emit(value: SharingExperienceConfig) {
        // The developer setting turns the feature on even when the remote config has it off
        val isEnabled = value.is2026SharingEnabled ||
            model.developerPreferences.preferences.getBoolean(
                "debug_moments_feature", false,
            )
        collector.emit(isEnabled)
    }
}
