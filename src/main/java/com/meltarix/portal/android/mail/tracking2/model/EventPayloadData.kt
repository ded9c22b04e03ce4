/*
 * Bundles one event's screen and visit ids with its event, device, account and app settings data.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class EventPayloadData(
        val screenViewId: String,
        val visitId: String,
        val appEventData: AppEventData,
        val mobileDeviceInfo: MobileDeviceInfo,
        val accountSettingsData: AccountSettingsData,
        val appSettings: AppSettings
)
