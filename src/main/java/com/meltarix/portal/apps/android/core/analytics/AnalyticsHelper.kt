package com.meltarix.portal.apps.android.core.analytics

import com.meltarix.portal.android.mail.tracking2.dsl.Analytics

/**
 * Helper class that simplifies the usage of [Analytics].
 *
 * This could be used as a base class for those helper classes.
 */
abstract class AnalyticsHelper(val analytics: Analytics)
