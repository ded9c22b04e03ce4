package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.meltarix.portal.android.onlinestorage.photobackup.repository.model.PhotoBackupState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

// Passes only upload states in which at least one photo has finished uploading
internal fun Flow<PhotoBackupState>.uploadsOnly() =
    filter { state -> state is PhotoBackupState.Uploading && state.finishedPhotoUploadCount > 0}
