/*
 * Maps each in-app purchase entry point to a campaign string for tracking and to one media code
 * per brand. Callers pick the constant for where the paywall was shown and read the code for the
 * active Tracking2Brand from mediaCodes.
 */
package com.meltarix.portal.apps.android.core.analytics.model.iap

import com.meltarix.portal.android.mail.tracking2.model.Tracking2Brand

/**
 * Every constant supplies codes for exactly GMX, WEBDE and MAILCOM, so mediaCodes[brand] returns
 * null for any other brand. The codes are kept as strings so their leading zeros survive.
 */
enum class IapCampaign(val campaign: String, val mediaCodes: Map<Tracking2Brand, String>) {
    AustriaLevyExit(
        "premium_cloud_paywall_cloud_at",
        mapOf(
            Tracking2Brand.GMX to "03965469",
            Tracking2Brand.WEBDE to "03965477",
            Tracking2Brand.MAILCOM to "03965485",
        ),
    ),
    AccountInfo(
        "premium_cloud_accountinfo",
        mapOf(
            Tracking2Brand.GMX to "03964394",
            Tracking2Brand.WEBDE to "03964400",
            Tracking2Brand.MAILCOM to "03964406",
        ),
    ),
    QuotaPcl(
        "premium_cloud_cloudstorageexceeded_pcl",
        mapOf(
            Tracking2Brand.GMX to "03964393",
            Tracking2Brand.WEBDE to "03964399",
            Tracking2Brand.MAILCOM to "03964405",
        ),
    ),
    Queue(
        "premium_cloud_queue",
        mapOf(
            Tracking2Brand.GMX to "03964396",
            Tracking2Brand.WEBDE to "03964402",
            Tracking2Brand.MAILCOM to "03964408",
        ),
    ),
    /**
     * This campaign and PhotoBackupActivation both end in quotaExceeded but keep separate codes
     * per brand, so the two are tracked apart.
     */
    TimelineBackupDialog(
        "premium_cloud_photobackup_stopped_status_quotaExceeded",
        mapOf(
            Tracking2Brand.GMX to "03964783",
            Tracking2Brand.WEBDE to "03964784",
            Tracking2Brand.MAILCOM to "03964793",
        ),
    ),
    PhotoBackupActivation(
        "premium_cloud_settings_photobackup_quotaExceeded",
        mapOf(
            Tracking2Brand.GMX to "03964785",
            Tracking2Brand.WEBDE to "03964786",
            Tracking2Brand.MAILCOM to "03964794",
        ),
    ),
    NavDrawer(
        "premium_cloud_drawer",
        mapOf(
            Tracking2Brand.GMX to "03964392",
            Tracking2Brand.WEBDE to "03964398",
            Tracking2Brand.MAILCOM to "03964404",
        ),
    ),
    Notification(
        "premium_cloud_notification",
        mapOf(
            Tracking2Brand.GMX to "03964395",
            Tracking2Brand.WEBDE to "03964401",
            Tracking2Brand.MAILCOM to "03964407",
        ),
    ),
}
