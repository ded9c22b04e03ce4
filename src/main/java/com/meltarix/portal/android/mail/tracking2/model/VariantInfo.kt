package com.meltarix.portal.android.mail.tracking2.model

/**
 * @property userSegment contains the variant name.
 *
 */
data class VariantInfo(val userSegment: String?) : TrackingDataSource
