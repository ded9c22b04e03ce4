/*
 * Backs a photo backup folder selection screen. Folders are loaded from the repository on its IO
 * dispatcher, sorted largest first and published as a UiState StateFlow, with one-shot screen
 * events on a separate SharedFlow. User actions arrive through onAction, and each runs in its own
 * viewModelScope coroutine. Toggles rewrite enabled flags in the state, confirmation logs
 * analytics, saves the shown list and closes the screen, and resume logs a screen view and reloads
 * while keeping the shown selections. If the first load fails, the screen shows an empty list and
 * closes after three seconds.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.folderselection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.onlinestorage.photobackup.repository.BackupFoldersRepository
import com.meltarix.portal.android.onlinestorage.photobackup.repository.model.BackupFolderModel
import com.meltarix.portal.android.onlinestorage.photobackup.ui.folderselection.PhotoBackupFolderListScreen.Event
import com.meltarix.portal.android.onlinestorage.photobackup.ui.folderselection.PhotoBackupFolderListScreen.UiAction
import com.meltarix.portal.android.onlinestorage.photobackup.ui.folderselection.PhotoBackupFolderListScreen.UiState
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class PhotoBackupFolderListViewModel(
    private val backupFoldersRepository: BackupFoldersRepository,
    private val analyticsHelper: PhotoBackupFolderListAnalyticsHelper,
) : ViewModel() {

    /**
     * Starts as loading with no folders, so the UI shows progress until the load in init finishes.
     */
    private val _state = MutableStateFlow(
        UiState(folders = persistentListOf(), isLoading = true),
    )
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * replay = 1 keeps the latest event, so a collector that subscribes later, for example after
     * the UI is recreated, still receives CloseUi.
     */
    private val _event = MutableSharedFlow<Event>(replay = 1)
    val event: SharedFlow<Event> = _event.asSharedFlow()

    init {
        viewModelScope.launch {
            // onSuccess and onFailure are inline, which lets the suspending delay run inside the
            // failure branch. Sorting is by size in bytes, descending: sizes 10, 300 and 50 become
            // 300, 50, 10.
            getBackupFolders().onSuccess { list ->
                _state.value = UiState(
                    folders = list.sortedByDescending { model -> model.size.inBytes }.toPersistentList(),
                    isLoading = false,
                )
            }
                .onFailure { exception ->
                    Timber.e(exception, "Failed to query folders")
                    _state.value = UiState(
                        folders = persistentListOf(),
                        isLoading = false,
                    )
                    // The empty screen stays visible for three seconds before closing. If the
                    // ViewModel is cleared during the delay, viewModelScope is cancelled and no
                    // event is sent.
                    delay(3.seconds)
                    _event.tryEmit(Event.CloseUi)
                }
        }
    }

    // Cancellation is rethrown, except for timeouts which are reported as a failure.
    private suspend fun getBackupFolders(): Result<List<BackupFolderModel>> = try {
        Result.success(
            withContext(backupFoldersRepository.ioDispatcher) {
                backupFoldersRepository.getBackupFolders()
            },
        )
    } catch (exception: TimeoutCancellationException) {
        // This catch must come before the CancellationException one because
        // TimeoutCancellationException is a subclass of it. In the reverse order, timeouts would
        // be rethrown instead of returned as failures.
        Result.failure(exception)
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Throwable) {
        // Any other Throwable, Errors included, becomes a failure instead of ending the coroutine
        // with an exception.
        Result.failure(exception)
    }

    /**
     * isLoading is not set first, so the current list stays on screen until the new one arrives. A
     * failed reload leaves the state unchanged.
     */
    private fun refreshListAndSyncUi() {
        viewModelScope.launch {
            getBackupFolders()
                .onSuccess { list ->
                    val currentState = _state.value
                    // When nothing is shown, for example after a failed first load, the
                    // repository's enabled flags are used as loaded.
                    if (currentState.folders.isNotEmpty()) {
                        val enabledFolderIds = currentState.folders.associateBy { model ->
                            model.folderId
                        }

                        // This mutates the freshly loaded models. Example: shown A on and B off,
                        // reload returns B on and C. The result is B off, C as loaded, and A
                        // dropped.
                        list.forEach { backupFolderModel ->
                            // Keep the selection currently shown for folders that are still listed.
                            enabledFolderIds[backupFolderModel.folderId]?.let { matchingFolder ->
                                backupFolderModel.isEnabled = matchingFolder.isEnabled
                            }
                        }
                    }

                    _state.value = UiState(
                        folders = list.sortedByDescending { model -> model.size.inBytes }.toPersistentList(),
                        isLoading = false,
                    )
                }
                .onFailure { exception ->
                    Timber.e(exception, "Failed to query latest folders and refresh the list!")
                }
        }
    }

    fun onAction(action: UiAction) {
        viewModelScope.launch {
            // Both toggle actions carry the value before the tap, so the new value is its
            // negation. AllFoldersToggled with isToggleOn true switches every folder off.
            when (action) {
                is UiAction.CloseSettings -> _event.tryEmit(Event.CloseUi)
                is UiAction.AllFoldersToggled -> updateAllFolderState(isToggleOn = !action.isToggleOn)
                is UiAction.FolderSelectionConfirmed -> {
                    // The confirm event is logged before saving, so it is recorded even when the
                    // save fails.
                    val analytics = analyticsHelper.analytics
                    val builder = AnalyticsExtraBuilder()
                    builder.userInteraction("folder-selection.confirm") { }
                    analytics.logEvent(
                        AnalyticsEvent(
                            "auto-file-upload-settings.folder-selection",
                            BusinessEventType.USER_ACTION,
                            null,
                            "auto-file-upload-settings.folder-selection",
                            ApplicationArea.CLOUD,
                            builder.extras.toList(),
                        ),
                    )

                    // Saves the list as shown at this moment. A toggle handled in another
                    // coroutine after this read is not included.
                    val folders = _state.value.folders
                    try {
                        withContext(backupFoldersRepository.ioDispatcher) {
                            backupFoldersRepository.updateBackupFolders(folders)
                        }
                    } catch (exception: CancellationException) {
                        throw exception
                    } catch (exception: Throwable) {
                        Timber.e(exception, "Failed to save the selected folders")
                        // On failure no event is emitted, so the screen stays open with the
                        // selection intact and the user can confirm again.
                        return@launch
                    }
                    _event.tryEmit(Event.CloseUi)
                }

                is UiAction.IndividualFolderToggled -> updateFolderStateFor(
                    folder = action.folder,
                    isToggleOn = !action.folder.isEnabled,
                )

                is UiAction.OnResume -> {
                    // Each resume logs a screen view with empty extras and then reloads the list.
                    val analytics = analyticsHelper.analytics
                    val extras = AnalyticsExtraBuilder().extras
                    analytics.logEvent(
                        AnalyticsEvent(
                            "auto-file-upload-settings.folder-selection",
                            BusinessEventType.SCREEN_VIEW,
                            null,
                            null,
                            ApplicationArea.CLOUD,
                            extras.toList(),
                        ),
                    )
                    refreshListAndSyncUi()
                }
            }
        }
    }

    /**
     * update retries its lambda until the compare-and-set succeeds, so concurrent toggles are not
     * lost. Each model is copied rather than mutated.
     */
    private fun updateAllFolderState(isToggleOn: Boolean) {
        _state.update { state ->
            state.copy(folders = state.folders.map { model -> model.copy(isEnabled = isToggleOn) }.toPersistentList())
        }
    }

    /**
     * Matches by folderId, not object identity, so a folder taken from an earlier state still
     * updates the current entry.
     */
    private fun updateFolderStateFor(folder: BackupFolderModel, isToggleOn: Boolean) {
        _state.update { state ->
            state.copy(
                folders = state.folders.map { model ->
                    model.copy(isEnabled = if (model.folderId == folder.folderId) isToggleOn else model.isEnabled)
                }.toPersistentList(),
            )
        }
    }
}
