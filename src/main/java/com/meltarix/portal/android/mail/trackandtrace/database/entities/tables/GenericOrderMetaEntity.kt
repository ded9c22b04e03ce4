/*
 * Metadata tied to an order by genericOrderId and accountUid; uiUpdateTrigger and fullFolderName
 * default to null, markToDelete to false.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.entities.tables

import java.util.Date

data class GenericOrderMetaEntity(
    val genericOrderId: String,
    val accountUid: String,
    val type: String,
    val referenceId: String,
    val modificationTime: Date,
    val uiUpdateTrigger: Date? = null,
    val markToDelete: Boolean = false,
    val fullFolderName: String? = null
)
