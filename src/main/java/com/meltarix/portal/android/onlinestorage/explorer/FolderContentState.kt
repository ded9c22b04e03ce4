/*
 * States that a folder's content view can be in, each carrying the view mode and sort order to
 * display with. Only DONE carries loaded resources.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

sealed class FolderContentState {
    abstract val viewMode: FileViewMode
    abstract val sortOrder: SortOrder

    data class FAILURE(override val viewMode: FileViewMode, override val sortOrder: SortOrder) : FolderContentState()
    data class LOADING_FOLDER_1ST_TIME(override val viewMode: FileViewMode, override val sortOrder: SortOrder) :
        FolderContentState()

    /**
     * resources is the list handed to FolderContentStateMachine.setupContentState as
     * sortedResourceList.
     */
    data class DONE(
        override val viewMode: FileViewMode,
        override val sortOrder: SortOrder,
        val resources: List<Resource>
    ) : FolderContentState()
}
