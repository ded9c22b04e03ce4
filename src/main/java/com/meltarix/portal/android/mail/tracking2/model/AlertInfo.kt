/*
 * Optional alert list and counts, usable as AnalyticsEvent extras.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class AlertInfo(
    val alertItems: List<AlertItem>? = null,
    val alertCount: Int? = null,
    val alertUnreadCount: Int? = null
) : AdditionalTracking2Info
