/*
 * Groups one record: id defaults to 0 when omitted, validForMinutes counts minutes, and a
 * PclEntity and two tracking entities nest inside it.
 */
package com.meltarix.portal.android.mail.ucl.database

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class UclEntity(
    val id: Long = 0,
    val contentType: String,
    val validForMinutes: Int,
    val pclEntity: PclEntity,
    val measurePoints: AdditionTrackingEntity,
    val adDetails: BannerBrainTrackingEntity
)
