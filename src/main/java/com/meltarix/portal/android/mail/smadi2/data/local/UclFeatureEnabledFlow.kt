/*
 * Adapts a Flow of Preferences into a Flow of Boolean for COCOS_UCL_FEATURE_ENABLED by wrapping
 * each downstream collector in UclFeatureEnabledCollector. Each collect call starts a new upstream
 * collection, and equal values are emitted again because nothing filters out duplicates.
 */
package com.meltarix.portal.android.mail.smadi2.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow emitting updates to [COCOS_UCL_FEATURE_ENABLED]
 */
internal class UclFeatureEnabledFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(UclFeatureEnabledCollector(collector))
    }
}
