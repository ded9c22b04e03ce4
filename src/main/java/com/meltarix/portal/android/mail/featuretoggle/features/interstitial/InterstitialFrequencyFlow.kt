/*
 * Streams the frequency value of each interstitial ad config, one Int per upstream config, in
 * upstream order.
 */
package com.meltarix.portal.android.mail.featuretoggle.features.interstitial

import com.meltarix.portal.android.remoteconfig.models.InterstitialAdConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InterstitialFrequencyFlow(
    private val upstream: Flow<InterstitialAdConfig>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Nothing is filtered here, so an unchanged frequency is emitted again.
        upstream.collect { interstitialAdConfig ->
            collector.emit(interstitialAdConfig.frequency)
        }
    }
}
