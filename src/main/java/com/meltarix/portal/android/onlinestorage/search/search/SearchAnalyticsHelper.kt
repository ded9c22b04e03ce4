/*
 * Binds the shared Analytics instance to the AnalyticsHelper base, so the search activity can log
 * through its analytics property.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import com.meltarix.portal.android.mail.tracking2.dsl.Analytics
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

@Suppress("ConvertSecondaryConstructorToPrimary")
class SearchAnalyticsHelper : AnalyticsHelper {
    constructor(analytics: Analytics) : super(analytics)
}
