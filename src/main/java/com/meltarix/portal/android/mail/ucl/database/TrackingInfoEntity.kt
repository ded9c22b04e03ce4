/*
 * Pairs an optional campaign with an optional media code; either may be null.
 */
package com.meltarix.portal.android.mail.ucl.database

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class TrackingInfoEntity(
    val campaign: String?,
    val mediaCode: String?
)
