package com.meltarix.portal.android.onlinestorage.preferences.general

import com.meltarix.portal.android.mail.tracking2.dsl.Analytics
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

/**
 * Helper class wrapping [Analytics] for simplified tracking in the settings
 */
class GeneralSettingsAnalyticsHelper(analytics: Analytics) : AnalyticsHelper(analytics)
