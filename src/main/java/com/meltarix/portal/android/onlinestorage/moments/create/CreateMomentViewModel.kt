/*
 * Drives a screen that creates a shared "moment" folder. Typed text is validated into state, and a
 * create request makes a directory under the root alias and then registers it as a shared
 * resource. All screen data lives in one StateFlow of CreateMoment.State, while one-off snackbar
 * messages go out through a separate event flow. createFolder reads the folder name from the last
 * input stored by processInput, so input must be processed before creating. Every failure path
 * sets hasCreatedFolder to false and emits a snackbar chosen by extractMessageFrom.
 */
package com.meltarix.portal.android.onlinestorage.moments.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import com.meltarix.portal.android.onlinestorage.moments.validation.CreateMomentValidationDecorator
import com.meltarix.portal.android.onlinestorage.moments.validation.FolderNameTextFieldValidator
import com.meltarix.portal.android.onlinestorage.moments.validation.TextFieldStateManager
import com.meltarix.portal.android.onlinestorage.moments.validation.TextFieldValue
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.restfsrepository.model.AccountUnavailableException
import com.meltarix.portal.android.onlinestorage.restfsrepository.model.DirectoryCreationException
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.CancellationException

class CreateMomentViewModel(
    validator: FolderNameTextFieldValidator,
    private val resourceRepository: ResourceRepository,
    private val sharesRepository: SharesRepository,
    private val appSettingsPreferences: AppSettingsPreferences,
    analyticsHelper: CreateMomentAnalyticsHelper,
) :
    ViewModel() {

    /**
     * The validator is wrapped in the analytics decorator. The manager also holds the
     * hasInteracted flag, which lives as long as this view model and is never cleared in this
     * class.
     */
    private val manager = TextFieldStateManager(
        CreateMomentValidationDecorator(
            validator,
            analyticsHelper,
        ),
    )

    /**
     * This is the single source of screen state. Every write goes through update, so each change
     * copies only the fields it names.
     */
    private val _state = MutableStateFlow(CreateMoment.State())
    val state: StateFlow<CreateMoment.State> = _state.asStateFlow()

    /**
     * Snackbar events have no replay, so an event emitted while nothing collects is lost. With one
     * buffer slot and DROP_OLDEST, emit never suspends, and a slow collector sees only the newest
     * unread event.
     */
    private val _events =
        MutableSharedFlow<CreateMoment.Event>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    val events: SharedFlow<CreateMoment.Event> = _events.asSharedFlow()

    /**
     * Validates the folder name input and stores the result in the state.
     *
     * No validation happens until the user has entered some text for the first time.
     */
    fun processInput(input: CharSequence) {
        // Each call launches its own coroutine and writes only the input field, leaving
        // hasCreatedFolder and resourceId untouched.
        viewModelScope.launch {
            val inputText = input.toString()
            // Once any non-empty text arrives, the flag stays set, so clearing the field later
            // still validates. For example, "" then "a" then "" gives Initial, a validated "a",
            // and then a validated "".
            if (!manager.hasInteracted && inputText.isNotEmpty()) {
                manager.hasInteracted = true
            }

            val validatedInput = if (manager.hasInteracted) {
                manager.validator.validate(inputText)
            } else {
                // Before the first interaction, the field holds the neutral initial value rather
                // than a validation result for an empty name.
                TextFieldValue.Initial
            }
            _state.update {
                it.copy(
                    input = validatedInput,
                )
            }
        }
    }

    /**
     * Creates the moment folder from the current input and shares it.
     */
    fun createFolder() {
        viewModelScope.launch {
            try {
                val root = SmartDriveCommunicator.aliases.root
                // Leading and trailing spaces are dropped, so "  Trip " is both created and shared
                // as "Trip".
                val targetFolderName = _state.value.input.text.trim()

                // The root alias is the parent for the new directory and also for the share
                // created below.
                val creation = resourceRepository.createMomentsDirectory(root, targetFolderName)

                // Handle Creation Failure
                if (creation is Result.Error) {
                    val message = extractMessageFrom(creation.error)
                    _state.update {
                        it.copy(
                            hasCreatedFolder = false,
                        )
                    }
                    // The state already holds hasCreatedFolder false by the time this snackbar
                    // event is emitted.
                    _events.emit(CreateMoment.Event.ShowSnackbar(message))
                    return@launch
                }

                // The value returned by directory creation is passed to createShare and later
                // stored as resourceId.
                val unid = (creation as Result.Success).data

                val shareResponse = sharesRepository.createSharedResource(
                    parentResourceId = root,
                    resourceId = unid,
                    name = targetFolderName,
                )

                // Handle Sharing Failure
                if (shareResponse.isFailure) {
                    val message = extractMessageFrom(shareResponse.exceptionOrNull() as Exception)
                    _state.update {
                        it.copy(
                            hasCreatedFolder = false,
                        )
                    }
                    _events.emit(CreateMoment.Event.ShowSnackbar(message))
                    return@launch
                }

                // This cannot throw, because the failure case returned above.
                val shareSummarySummary = shareResponse.getOrThrow()

                // Update the shared resource in the repository
                sharesRepository.updateSharedResource(shareSummarySummary)
                // Update state
                _state.update {
                    // resourceId is set only after both creation and sharing succeed. Either
                    // failure returns early and leaves it unchanged.
                    it.copy(
                        hasCreatedFolder = true,
                        resourceId = creation.data,
                    )
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so that it propagates, for example when the view
                // model's scope is cancelled, instead of being shown as an error snackbar.
                if (e is CancellationException) {
                    throw e
                }
                // A SmartDriveException thrown from either repository call is mapped like a
                // returned error. Any other exception is logged, reported as a handled crash and
                // shown as the generic unexpected error.
                if (e is SmartDriveException) {
                    val message = extractMessageFrom(e)
                    _state.update {
                        it.copy(
                            hasCreatedFolder = false,
                        )
                    }
                    _events.emit(CreateMoment.Event.ShowSnackbar(message))
                } else {
                    Timber.e(e)
                    CrashInfo.submitHandledCrash(e)
                    _state.update {
                        it.copy(
                            hasCreatedFolder = false,
                        )
                    }
                    _events.emit(CreateMoment.Event.ShowSnackbar(SnackbarMessage.UnexpectedError()))
                }
            }
        }
    }

    companion object {
        /**
         * This lets Java callers invoke the method on the class without going through Companion.
         */
        @JvmStatic
        fun extractMessageFrom(exception: Exception): SnackbarMessage {
            // A network-type SmartDriveException gives the connection message, and a
            // DirectoryCreationException gives the invalid-name text. Every other case,
            // AccountUnavailableException included, falls back to the unexpected-error message.
            return when (exception) {
                is SmartDriveException -> {
                    if (exception.type.isNetworkException()) {
                        SnackbarMessage.ConnectionError()
                    } else {
                        SnackbarMessage.UnexpectedError()
                    }
                }
                is DirectoryCreationException -> {
                    SnackbarMessage.Custom(
                        StringValue.Resource(
                            R.string.cloud_create_moment_text_field_err_invalid_name,
                            emptyList(),
                        ),
                    )
                }
                is AccountUnavailableException -> {
                    SnackbarMessage.UnexpectedError()
                }
                else -> SnackbarMessage.UnexpectedError()
            }
        }
    }
}
