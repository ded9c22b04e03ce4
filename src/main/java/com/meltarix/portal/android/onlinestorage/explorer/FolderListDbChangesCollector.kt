/*
 * Each string from the folder-list database change flow triggers a reload of the current
 * resource's folder content from the database.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class FolderListDbChangesCollector(private val model: ExplorerViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        Timber.d("Collected value: $value")
        model.loadFolderContentFromDb(model.currentResourceId)
    }
}
