/*
 * Sends analytics events for the auto-file-upload-settings screen through the inherited logEvent
 * overloads. One method composes a new event carrying caller labels, and the other forwards a
 * TrackerSection unchanged.
 */
package com.meltarix.portal.android.onlinestorage.preferences.autoupload

import androidx.compose.runtime.internal.StabilityInferred
import com.meltarix.portal.android.onlinestorage.config.features.FeatureFlagsConfigStore
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper
import com.meltarix.portal.apps.android.core.analytics.builder.AnalyticsEventBuilder
import com.meltarix.portal.apps.android.core.analytics.internal.scope.AnalyticsScope
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsEvent
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection
import com.meltarix.portal.apps.android.core.analytics.model.named

@StabilityInferred(parameters = 1)
class AutoUploadSettingsAnalyticsHelper(analytics: Analytics, featureFlagsConfigStore: FeatureFlagsConfigStore) :
    AnalyticsHelper(analytics, featureFlagsConfigStore) {

    fun logScreenViewEvent(labels: String) : AnalyticsEvent {
        val builder = AnalyticsEventBuilder()
        // Both events are recorded into the same builder, so build yields a single AnalyticsEvent
        // covering the screen view and the brainEvent.
        AnalyticsScope(builder).apply {
            screenViewEvent(named("auto-file-upload-settings"))
            brainEvent(named("pi.cloud.settings.autoupload")) { labels(labels) }
        }
        // The event is passed to logEvent before it is returned, so callers receive an event that
        // has already been logged.
        return builder
            .build()
            .also { logEvent(it) }
    }

    /**
     * labels defaults to null and is passed on unchanged to the inherited logEvent.
     */
    fun logLegacyEvent(section: TrackerSection, labels: String? = null) {
       logEvent(section, labels)
    }
}
