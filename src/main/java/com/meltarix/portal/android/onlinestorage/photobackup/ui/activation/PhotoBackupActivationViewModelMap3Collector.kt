/*
 * Turns each received list of backup folders into the number of enabled folders, and passes that
 * count on to the wrapped downstream collector.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import com.meltarix.portal.android.onlinestorage.photobackup.repository.model.BackupFolderModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the number of enabled backup folders.
 */
class PhotoBackupActivationViewModelMap3Collector<T>(
    private val downstream: FlowCollector<Int>
) : FlowCollector<List<BackupFolderModel>> {

    override suspend fun emit(value: List<BackupFolderModel>) {
        // An empty list emits 0, and a list with two enabled folders out of three emits 2.
        downstream.emit(
            value.count(BackupFolderModel::isEnabled)
        )
    }
}
