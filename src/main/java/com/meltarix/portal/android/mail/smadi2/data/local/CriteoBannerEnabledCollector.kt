/*
 * Adapts a collector of Booleans so it can receive stored preference snapshots, passing on only
 * the Criteo banner flag.
 */
package com.meltarix.portal.android.mail.smadi2.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class CriteoBannerEnabledCollector<T>(
    private val unsafeFlow: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Each value is cast, so it must be Preferences; a snapshot without the key emits false.
        val v = (value as Preferences)[COCOS_CRITEO_BANNER_ENABLED]
        unsafeFlow.emit(v ?: DEFAULT_CRITEO_BANNER_ENABLED)
    }
}
