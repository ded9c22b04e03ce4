/*
 * Maps a flow of folder entity lists to a flow that pairs the view model's current folder with its
 * converted sub-folder items. Nothing runs until collect is called.
 */
package com.meltarix.portal.ui.foldermanagement.viewmodel

import com.meltarix.portal.ui.foldermanagement.data.FolderManagementFolderItem
import com.meltarix.portal.android.database.room.entities.FolderManagementEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveSubFoldersFlowMap(private val flow: Flow<List<FolderManagementEntity>>,
                                    private val model: FolderManagementViewModel
    )  : Flow<Pair<FolderManagementFolderItem, List<FolderManagementFolderItem>>> {
    override suspend fun collect(collector: FlowCollector<Pair<FolderManagementFolderItem, List<FolderManagementFolderItem>>>) {
        // Each upstream list reaches the downstream collector through the mapping collector.
        return flow.collect(ObserveSubFoldersFlowMapCollector<List<FolderManagementEntity>>(collector, model))
    }

}
