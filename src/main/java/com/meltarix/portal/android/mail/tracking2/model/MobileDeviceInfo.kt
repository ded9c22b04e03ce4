/*
 * Nullable device code, model, OS API level, client OS version and maId, exposed as a
 * TrackingDataSource.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class MobileDeviceInfo(
        val deviceCode: String?,
        val deviceModel: String?,
        val osApiLevel: String?,
        val clientOSVersion: String?,
        val maId: String?
) : TrackingDataSource
