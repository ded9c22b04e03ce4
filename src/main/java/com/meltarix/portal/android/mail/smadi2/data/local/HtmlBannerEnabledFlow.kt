/*
 * Exposes the HTML banner flag as a Boolean flow built over a stream of preference snapshots.
 */
package com.meltarix.portal.android.mail.smadi2.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HtmlBannerEnabledFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collection subscribes upstream anew, turning every snapshot into one Boolean for
        // this collector.
        upstream.collect(HtmlBannerEnabledCollector(collector))
    }
}
