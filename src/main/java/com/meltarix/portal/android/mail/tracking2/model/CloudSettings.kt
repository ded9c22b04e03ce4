/*
 * Cloud upload flag and folder counts; each field is optional and defaults to null.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class CloudSettings(
    val autoFileUpload: Boolean? = null,
    val foldersFoundCount: Int? = null,
    val foldersActivatedCount: Int? = null
)
