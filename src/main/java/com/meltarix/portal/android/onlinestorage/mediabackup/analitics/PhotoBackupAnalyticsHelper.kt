/*
 * Subclasses AnalyticsHelper without adding members, passing the given Analytics straight to its
 * constructor.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.analitics

import com.meltarix.portal.android.mail.tracking2.dsl.Analytics
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

class PhotoBackupAnalyticsHelper(analytics: Analytics) : AnalyticsHelper(analytics)
