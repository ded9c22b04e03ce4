/*
 * Hands the Analytics instance to the shared AnalyticsHelper base and exposes an
 * UpsellingLabelBuilder alongside it for callers.
 */
package com.meltarix.portal.android.onlinestorage.transfer.tracker

import com.meltarix.portal.android.mail.tracking2.dsl.Analytics
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

class UploadQueueAnalyticsHelper(
    analytics: Analytics,
    val upsellingLabelBuilder: UpsellingLabelBuilder
) : AnalyticsHelper(analytics)
