/*
 * Mapping step for ObserveSubFoldersFlowMap: each list it receives is logged entry by entry,
 * converted to folder items, and emitted downstream paired with the current folder.
 */
package com.meltarix.portal.ui.foldermanagement.viewmodel

import com.meltarix.portal.android.database.room.entities.FolderManagementEntity
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementFolderItem
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ObserveSubFoldersFlowMapCollector<T>(
    private val collector: FlowCollector<Pair<FolderManagementFolderItem, List<FolderManagementFolderItem>>>,
    private val model: FolderManagementViewModel
    ) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        Timber.d("Flow has returned values")
        (value as List<FolderManagementEntity>).forEach { entity -> Timber.d(entity.toString()) }
        // currentFolder is read on every emission, so the pair always carries the folder as it
        // stands when the list arrives.
        collector.emit(model.currentFolder to value.map { FolderManagementViewModel.convertToFolderManagementItem(it) })
    }
}
