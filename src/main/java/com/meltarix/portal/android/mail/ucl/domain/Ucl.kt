/*
 * Links a Pcl and its AdditionTracking to an account UUID, content type and campaign ID.
 */
package com.meltarix.portal.android.mail.ucl.domain

data class Ucl(
    val accountUuid: String,
    val contentType: String,
    val pcl: Pcl,
    val measurePoints: AdditionTracking,
    val campaignId: String
)
