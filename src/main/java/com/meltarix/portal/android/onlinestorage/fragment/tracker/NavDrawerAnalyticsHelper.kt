package com.meltarix.portal.android.onlinestorage.fragment.tracker

import com.meltarix.portal.android.mail.tracking2.dsl.Analytics
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

/**
 * Adds nothing to AnalyticsHelper beyond exposing upsellingLabelBuilder to callers.
 */
class NavDrawerAnalyticsHelper(
    analytics: Analytics,
    val upsellingLabelBuilder: UpsellingLabelBuilder
) : AnalyticsHelper(analytics)
