package com.meltarix.portal.android.mail.trackandtrace.database.entities.tables

import java.util.Date

/**
 * Outside callers cannot pass lastSyncedTime; the public constructor stamps the current time.
 */
data class FolderMetaEntity private constructor(
    val accountUid: String,
    val lastSyncedTime: Date,
    val eTag: String?
) {
    // The sync time is taken when the entity is created.
    constructor(accountUid: String, eTag: String?) : this(accountUid, Date(), eTag)
}
