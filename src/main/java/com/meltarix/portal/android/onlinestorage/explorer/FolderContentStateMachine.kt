/*
 * Keeps the folder content state in LiveData. After each load attempt, it picks the next state
 * from the failure flag and the result list, and publishes that state only when it differs from
 * the current one.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import androidx.lifecycle.MutableLiveData

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext

import timber.log.Timber

class FolderContentStateMachine(private val defaultDispatcher: CoroutineContext) {

    val folderContent = MutableLiveData<FolderContentState>(
        FolderContentState.LOADING_FOLDER_1ST_TIME(
            FileViewMode.DEFAULT_VIEW_MODE,
            SortOrder.DEFAULT_SORT_ORDER
        )
    )

    suspend fun setupContentState(
        failure: Boolean,
        sortedResourceList: List<Resource>?,
        fileViewMode: FileViewMode,
        sortOrder: SortOrder
    ) {
        // Never null, because folderContent starts in a loading state. Since value is assigned
        // directly, this method must run on the main thread.
        val currentState = folderContent.value!!
        // A failure with no list gives FAILURE unless DONE is current. If DONE is current and
        // failure is true, the else branch keeps DONE, so the old resources stay visible. From
        // FAILURE, a null list keeps FAILURE even when failure is false.
        val states = when {
            (failure && currentState !is FolderContentState.DONE && sortedResourceList == null) ||
                (currentState is FolderContentState.FAILURE && sortedResourceList == null) ->
                FolderContentState.FAILURE(fileViewMode, sortOrder)
            !failure && sortedResourceList == null ->
                FolderContentState.LOADING_FOLDER_1ST_TIME(fileViewMode, sortOrder)
            sortedResourceList != null ->
                FolderContentState.DONE(fileViewMode, sortOrder, sortedResourceList)
            else ->
                currentState
        }

        val shouldUpdate = withContext(defaultDispatcher) {
            states != currentState
        }
        if (shouldUpdate) {
            folderContent.value = states
            Timber.d("setupContentState value: $states")
        }
    }
}
