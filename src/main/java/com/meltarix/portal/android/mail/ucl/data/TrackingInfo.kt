/*
 * Holds optional campaign and mediaCode strings, either of which may be null.
 */
package com.meltarix.portal.android.mail.ucl.data

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class TrackingInfo(
    val campaign: String?,
    val mediaCode: String?
)
