/*
 * Passes on only those backup states that are Uploading with at least one finished photo upload.
 * Every other state is dropped, including uploads with zero finished. The upstream is a StateFlow,
 * which never completes, so collecting this flow suspends until it is cancelled.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.photobackup.repository.model.PhotoBackupState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

private class UploadProgressFilterFlow(private val upstream: StateFlow<PhotoBackupState>) : Flow<PhotoBackupState> {
    override suspend fun collect(collector: FlowCollector<PhotoBackupState>) {
        upstream.collect { upload ->
            if (upload is PhotoBackupState.Uploading && upload.finishedPhotoUploadCount > 0) {
                collector.emit(upload)
            }
        }
    }
}
