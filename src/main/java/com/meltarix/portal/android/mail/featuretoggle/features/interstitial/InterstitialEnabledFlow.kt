/*
 * Streams only the enabled flag of each interstitial ad config from upstream.
 */
package com.meltarix.portal.android.mail.featuretoggle.features.interstitial

import com.meltarix.portal.android.remoteconfig.models.InterstitialAdConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InterstitialEnabledFlow(
    private val upstream: Flow<InterstitialAdConfig>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // No filtering happens here, so successive configs with the same isEnabled value each emit
        // it again.
        upstream.collect { config ->
            collector.emit(config.isEnabled)
        }
    }

}
