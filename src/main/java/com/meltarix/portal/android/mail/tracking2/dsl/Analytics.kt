/*
 * Event logging contract; by default the two-argument overload ignores the transformer and
 * delegates to the single-argument logEvent.
 */
package com.meltarix.portal.android.mail.tracking2.dsl

import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent

interface Analytics {
    fun logEvent(analyticsEvent: AnalyticsEvent)

    fun logEvent(analyticsEvent: AnalyticsEvent, analyticsEventTransformer: AnalyticsEventTransformer) {
        logEvent(analyticsEvent)
    }
}
