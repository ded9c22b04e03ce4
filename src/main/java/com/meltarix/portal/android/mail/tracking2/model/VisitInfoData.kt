package com.meltarix.portal.android.mail.tracking2.model

/**
 * Visit info used as a tracking data source.
 */
data class VisitInfoData(val visitId: String) : TrackingDataSource
