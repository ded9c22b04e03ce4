/*
 * Trash analytics helper that only passes analytics to AnalyticsHelper and adds no members of its
 * own.
 */
package com.meltarix.portal.android.onlinestorage.explorer.tracker

import com.meltarix.portal.android.mail.tracking2.dsl.Analytics
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

class TrashAnalyticsHelper(analytics: Analytics) : AnalyticsHelper(analytics)
