package com.meltarix.portal.pcl.actions

/**
 * What an intent opened by a PCL action carries.
 */
data class PclIntentState(
    val action: String,
    val flags: Int,
    val campaign: String?,
    val infoLayerActionUrl: String,
    val pclId: String?,
    val extras: Set<String>,
)
