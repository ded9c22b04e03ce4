package com.meltarix.portal.android.mail.tracking2.model

/**
 * By default, assume this is always virtual folder tracking.
 * This is overrideable.
 */
data class CloudListInfo(
    val folderType: String? = null,
    val listLayout: String? = null,
    val listType: String? = "virtualfolder"
) : AdditionalTracking2Info
