/*
 * Holds two nullable strings, campaign and media code, as an immutable value.
 */
package com.meltarix.portal.android.mail.ucl.database.entities

data class TrackingInfoEntity(
    val campaign: String?,
    val mediaCode: String?
)
