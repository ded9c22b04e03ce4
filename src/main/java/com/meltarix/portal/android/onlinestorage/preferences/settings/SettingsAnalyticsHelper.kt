/*
 * Ties the shared AnalyticsHelper base to an Analytics instance for settings, adding nothing else.
 */
package com.meltarix.portal.android.onlinestorage.preferences.settings

import com.meltarix.portal.android.mail.tracking2.dsl.Analytics
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

class SettingsAnalyticsHelper(analytics: Analytics) : AnalyticsHelper(analytics)
