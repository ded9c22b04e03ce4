/*
 * Runs a media-backup folder-selection screen: the screen sends actions through onAction, which
 * routes them to loading, toggling a folder, tracking, posting to the event bus or going back.
 * Screen state lives in one StateFlow, and each load or toggle replaces it whole with either the
 * queried folder list or an error state. Loading and toggling first set isLoading, then do their
 * database work on ioDispatcher inside viewModelScope. One-off navigation goes out through a
 * separate event flow.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolder
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

class BackupFolderListViewModel(
    private val syncDatabaseHelper: SyncDatabaseHelper,
    private val backupFolderHelperTools: BackupFolderHelperTools,
    private val eventBus: BackupFolderListFinishedEventBus,
    private val tracker: Tracker,
    private val ioDispatcher: CoroutineContext = CDispatchers.IO,
) : ViewModel() {

    /**
     * Holds the whole screen state; updateFolders assigns a fresh State instead of copying the old
     * one, so fields it does not set return to their defaults.
     */
    private val _state =
        MutableStateFlow(BackupFolderListScreen.State.initial)
    val state: StateFlow<BackupFolderListScreen.State> = _state.asStateFlow()

    /**
     * With replay = 1 the latest event is kept, so a collector that subscribes after GoBack was
     * emitted still receives it.
     */
    private val _events =
        @Suppress("MagicNumber")
        MutableSharedFlow<BackupFolderListScreen.Event>(replay = 1)
    val events: SharedFlow<BackupFolderListScreen.Event> = _events.asSharedFlow()

    fun onAction(action: BackupFolderListScreen.Action) {
        when (action) {
            BackupFolderListScreen.Action.LoadFolders -> loadFolders()
            is BackupFolderListScreen.Action.ToggleFolder ->
                toggleFolderSync(action.folder)
            BackupFolderListScreen.Action.OnResume ->
                tracker.callTracker(TrackerSection.PI_AUTO_UPLOAD_FOLDER_SELECTION)
            // Posts to the event bus when the screen is disposed, not when the list finishes
            // loading.
            BackupFolderListScreen.Action.OnDispose ->
                eventBus.post()
            BackupFolderListScreen.Action.OnBackClick ->
                _events.tryEmit(BackupFolderListScreen.Event.GoBack)
        }
    }

    private fun loadFolders() {
        // isLoading is set at once, before the coroutine runs, so the UI shows loading right away;
        // updateFolders later sets it back to false.
        _state.update { it.copy(isLoading = true) }
        viewModelScope.launch { updateFolders() }
    }

    private fun toggleFolderSync(folder: BackupFolder) {
        _state.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            // The new flag is the negation of the folder snapshot the screen passed in. The list
            // is then reloaded so the state shows the stored value.
            setFolderSync(folder, !folder.isEnabled)
            updateFolders()
        }
    }

    private suspend fun updateFolders() {
        withContext(ioDispatcher) {
            // The sync runs before the query, so the query sees its result. An exception from
            // either step is logged and turned into the error state.
            _state.value = runCatching {
                backupFolderHelperTools.syncBackupFolders()
                syncDatabaseHelper.queryAllFolders()
            }.onFailure {
                Timber.e(it, "Failed to query folders")
            }
                .let {
                    // getOrThrow cannot throw here because isSuccess was checked. On failure the
                    // folders become empty, so a list shown earlier is cleared.
                    if (it.isSuccess) {
                        BackupFolderListScreen.State(
                            folders = it.getOrThrow(),
                            isLoading = false,
                            isError = false
                        )
                    } else {
                        BackupFolderListScreen.State(
                            folders = emptyList(),
                            isLoading = false,
                            isError = true
                        )
                    }
                }
        }
    }

    /**
     * Returns whatever updateFolderBackupEnabled returns; toggleFolderSync ignores it.
     */
    private suspend fun setFolderSync(backupFolder: BackupFolder, isEnabled: Boolean) =
        withContext(ioDispatcher) {
            syncDatabaseHelper.updateFolderBackupEnabled(backupFolder, isEnabled)
        }
}
