/*
 * Turns each Preferences snapshot into a Boolean for the wrapped collector. The Boolean is true
 * only when COCOS_UCL_FEATURE_ENABLED holds true, so a missing key gives null == true, which is
 * false.
 */
package com.meltarix.portal.android.mail.smadi2.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector used by [UclFeatureEnabledFlow].
 */
internal class UclFeatureEnabledCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not Preferences fails this cast with ClassCastException.
        collector.emit((value as Preferences)[COCOS_UCL_FEATURE_ENABLED] == true)
    }
}
