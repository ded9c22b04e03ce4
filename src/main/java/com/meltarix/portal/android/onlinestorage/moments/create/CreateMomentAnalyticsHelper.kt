/*
 * Subclass adding no members of its own; it only forwards the given Analytics instance to the
 * AnalyticsHelper constructor.
 */
package com.meltarix.portal.android.onlinestorage.moments.create

import com.meltarix.portal.android.mail.tracking2.dsl.Analytics
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

class CreateMomentAnalyticsHelper(analytics: Analytics) : AnalyticsHelper(analytics)
