/*
 * Settings snapshot in which cloudSettings and accountCount may be null but permissions may not.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class AppSettings(
    val cloudSettings: CloudSettings?,
    val permissions: List<AppPermission>,
    val accountCount: Int?
) : TrackingDataSource
