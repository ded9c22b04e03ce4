/*
 * Streams the frequency period of each interstitial ad config as an Int, one emission per upstream
 * config.
 */
package com.meltarix.portal.android.mail.featuretoggle.features.interstitial

import com.meltarix.portal.android.remoteconfig.models.InterstitialAdConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InterstitialFrequencyPeriodFlow(
    private val upstream: Flow<InterstitialAdConfig>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Upstream stays suspended until the downstream collector finishes handling each emitted
        // period.
        upstream.collect { interstitialAdConfig ->
            collector.emit(interstitialAdConfig.frequencyPeriod)
        }
    }
}
