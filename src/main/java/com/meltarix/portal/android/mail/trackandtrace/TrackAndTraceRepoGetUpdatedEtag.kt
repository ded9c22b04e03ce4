package com.meltarix.portal.android.mail.trackandtrace

// Uses the given eTag, falling back to the one stored for the account.
internal suspend fun TrackAndTraceRepo.getUpdatedEtag(
    eTag: String?,
    accountUid: String
): String? =
    eTag ?: folderMetaDao.getEtag(accountUid)
