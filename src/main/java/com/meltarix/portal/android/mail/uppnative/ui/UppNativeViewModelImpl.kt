/*
 * Runs a step-by-step content flow as a state machine held in one status StateFlow. A collector
 * started in init passes each new status to onStatusChanged, which does that step's work (fetch,
 * parse, open a canvas, report an error) and writes the next status, so the loop advances until a
 * status needs outside input. One-shot UI commands go out on a shared flow, and canvas results
 * return through handleCanvasEvent. While a canvas is open, a checkpoint in SavedStateHandle lets
 * init restore the waiting status after the process is recreated.
 */
package com.meltarix.portal.android.mail.uppnative.ui

import android.content.ActivityNotFoundException
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.uppnative.config.UppNativeFeatureConfig
import com.meltarix.portal.android.mail.uppnative.data.models.UppNativeCanvas
import com.meltarix.portal.android.mail.uppnative.orchestrator.CanvasEventParser
import com.meltarix.portal.android.mail.uppnative.orchestrator.ContentRequester
import com.meltarix.portal.android.mail.uppnative.orchestrator.ReceivedContentParser
import com.meltarix.portal.android.mail.uppnative.orchestrator.UppNativeCheckpoint
import com.meltarix.portal.android.mail.uppnative.orchestrator.UppNativeCommand
import com.meltarix.portal.android.mail.uppnative.orchestrator.UppNativeConfigManager
import com.meltarix.portal.android.mail.uppnative.orchestrator.UppNativeStatus
import com.meltarix.portal.android.mail.uppnative.orchestrator.UppNativeStatus.AwaitingCanvasReturn
import com.meltarix.portal.android.mail.uppnative.orchestrator.UppNativeStatus.FetchContentUrl
import com.meltarix.portal.android.mail.uppnative.orchestrator.UppNativeStatus.Finish
import com.meltarix.portal.android.mail.uppnative.orchestrator.UppNativeStatus.FinishAndFollow
import com.meltarix.portal.android.mail.uppnative.orchestrator.UppNativeStatus.Idle
import com.meltarix.portal.android.mail.uppnative.orchestrator.UppNativeStatus.Iterate
import com.meltarix.portal.android.mail.uppnative.orchestrator.UppNativeStatus.OpenCanvas
import com.meltarix.portal.android.mail.uppnative.orchestrator.UppNativeStatus.ReceivedContentUrl
import com.meltarix.portal.android.mail.uppnative.orchestrator.UppNativeStatus.UppNativeError
import com.meltarix.portal.android.mail.uppnative.ui.canvas.UppNativeCanvasEvent
import com.meltarix.portal.trackingcrashes.CrashManager
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.SecureRandom
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch
import kotlin.random.asKotlinRandom
import timber.log.Timber

internal class UppNativeViewModelImpl(
    private val featureConfig: UppNativeFeatureConfig,
    private val uppNativeConfigManager: UppNativeConfigManager,
    private val contentRequester: ContentRequester,
    private val receivedContentParser: ReceivedContentParser,
    private val canvasEventParser: CanvasEventParser,
    private val uppNativeErrorManager: UppNativeErrorManager,
    private val accountManager: AccountManager,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel(), UppNativeViewModel {

    /**
     * Every coroutine here is launched on the main dispatcher, so status writes, status reads and
     * command emissions all happen on the main thread.
     */
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Main

    private val _uppNativeStatus: MutableStateFlow<UppNativeStatus> = MutableStateFlow(UppNativeStatus.Idle)
    private val uppNativeStatus: StateFlow<UppNativeStatus> = _uppNativeStatus.asStateFlow()

    /**
     * True only while a content URL is being requested or parsed. Eagerly keeps the value current
     * even with no collectors, and the false initial value matches the Idle start status.
     */
    override val isLoading: StateFlow<Boolean> = uppNativeStatus
        .map { status ->
            when (status) {
                is ReceivedContentUrl,
                FetchContentUrl,
                    -> true

                else -> false
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false,
        )

    /**
     * With replay 0, a command emitted while nothing is collecting is lost and is never replayed
     * later. When a collector is slow, the one extra slot with DROP_OLDEST means emit never
     * suspends, and an undelivered older command gives way to the newer one.
     */
    private val _uppNativeCommands: MutableSharedFlow<UppNativeCommand> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    override val uppNativeCommands: SharedFlow<UppNativeCommand> = _uppNativeCommands

    /**
     * The account id is null when no account was last entered, and it is passed on unchanged. Each
     * call asks featureConfig for a new flow.
     */
    override fun isFeatureEnabled(): Flow<Boolean> {
        val accountId = accountManager.getLastEnteredAccount()?.accountId
        return featureConfig.isEnabled(accountId)
    }

    override fun updateViewportWidthPixels(newWidth: Int) {
        viewModelScope.launch(coroutineDispatcher) {
            uppNativeConfigManager._viewportWidthPixels.emit(newWidth)
        }
    }

    /**
     * Only starts from Idle with the feature enabled, so a second call while a loop is running
     * does nothing. The forced content name is emitted before the status becomes FetchContentUrl,
     * and that status change is what triggers the content request.
     */
    override fun launchUppNativeLoop(forceContent: String?) {
        viewModelScope.launch(coroutineDispatcher) {
            if (!isFeatureEnabled().first() || uppNativeStatus.value != UppNativeStatus.Idle) return@launch
            uppNativeConfigManager._forceContentName.emit(forceContent)
            updateStatus(UppNativeStatus.FetchContentUrl)
        }
    }

    private suspend fun launchCommand(command: UppNativeCommand) {
        _uppNativeCommands.emit(command)
    }

    /**
     * Turns a canvas event into the next status. The event is ignored entirely while the feature
     * is disabled.
     */
    override fun handleCanvasEvent(event: UppNativeCanvasEvent) {
        viewModelScope.launch(coroutineDispatcher) {
            if (!isFeatureEnabled().first()) return@launch

            val awaitingStatus = uppNativeStatus.value as? AwaitingCanvasReturn
            val newStatus = when {
                // An event that arrives when no canvas is awaited becomes an error, which
                // onStatusChanged turns into Finish.
                awaitingStatus == null -> UppNativeError(IllegalStateException("UppNative: Canvas returned unexpectedly"))
                event is UppNativeCanvasEvent.CanvasError -> {
                    UppNativeError(event.error)
                }

                // A closed canvas carries isComplete forward, so Iterate then picks Finish or
                // another fetch.
                event is UppNativeCanvasEvent.CanvasClosed -> UppNativeStatus.Iterate(
                    isComplete = awaitingStatus.isComplete,
                )

                else -> {
                    // Any event that is neither an error nor a close is cast to UriOpened. The
                    // returned URI is checked against the verification id saved when the canvas
                    // opened.
                    event as UppNativeCanvasEvent.UriOpened
                    canvasEventParser.parseDoneUri(
                        returnedUri = event.returnedUri,
                        callbackId = awaitingStatus.verificationId,
                        isComplete = awaitingStatus.isComplete,
                    )
                }
            }
            updateStatus(newStatus)
        }
    }

    /**
     * A null nextStatus leaves the status unchanged. Finish and FinishAndFollow only emit a
     * command, and AwaitingCanvasReturn and Idle wait for a call from outside.
     */
    private suspend fun onStatusChanged(status: UppNativeStatus) {
        var nextStatus: UppNativeStatus? = null
        when (status) {
            FetchContentUrl -> nextStatus = contentRequester.requestContent()
            Finish -> launchCommand(UppNativeCommand.Finish)
            is ReceivedContentUrl -> receivedContentParser.parseReceivedContent(
                contentUrl = status.result.contentUri,
                canvas = status.result.canvas,
                isComplete = status.result.complete,
            ).also {
                nextStatus = it
            }

            is FinishAndFollow -> {
                launchCommand(UppNativeCommand.FinishAndFollow(status.anaResolution))
            }

            is Iterate -> nextStatus = if (status.isComplete) {
                Finish
            } else {
                FetchContentUrl
            }

            is OpenCanvas -> {
                nextStatus = openWebCanvas(status)
            }

            is UppNativeError -> {
                val cause = status.cause
                Timber.tag("UppNative").e("UppNative Error: $cause")

                val isNetworkError = cause is UnknownHostException ||
                    cause is ConnectException ||
                    cause is SocketTimeoutException

                // Reads a three-digit code after "error: " in an IOException message. For example,
                // "HTTP error: 503" gives 503, which is in 500..599, so it is true. "error: 404",
                // a message without a match, or a null message all give false.
                val isServerError = cause is IOException && cause.message
                    ?.let { message ->
                        Regex("error: (\\d{3})").find(message)
                            ?.groupValues
                            ?.get(1)
                            ?.toIntOrNull()
                            ?.let { it in 500..599 }
                            ?: false
                    } ?: false

                val isActivityNotFound = (cause is ActivityNotFoundException)
                val isCustomTabError = cause is IllegalStateException &&
                    cause.message == "Could not create CustomTabIntent"

                // Network, server and custom tab failures are expected and not reported as crashes
                if (!isNetworkError) {
                    if (!isServerError &&
                        !isActivityNotFound &&
                        !isCustomTabError
                    ) {
                        // Every other cause is submitted as a handled crash with its message.
                        val crashManager: CrashManager = uppNativeErrorManager.uppNativeModuleAdapter.crashManager
                        crashManager.submitHandledCrash(cause, "UppNative Error: ${cause.message}", 1.0f)
                    }
                }

                // Any error, whether reported or not, ends the loop with Finish.
                nextStatus = Finish
            }

            is AwaitingCanvasReturn -> Unit
            Idle -> Unit
        }
        updateStatus(nextStatus)
    }

    /**
     * Always sets up a custom tab canvas. The checkpoint joins the canvas data with the window
     * identifier and forced layer name from the current config, so init can push both back after a
     * restore.
     */
    private suspend fun openWebCanvas(canvas: OpenCanvas): AwaitingCanvasReturn {
        val nextState = AwaitingCanvasReturn(
            canvas = UppNativeCanvas.CustomTab,
            successUri = canvas.successUri,
            isComplete = canvas.isComplete,
            verificationId = canvas.verificationId,
        )

        val oldConfig = uppNativeConfigManager.currentConfig.first()

        val checkpoint = UppNativeCheckpoint(
            canvas = nextState.canvas,
            successUri = nextState.successUri,
            verificationId = nextState.verificationId,
            isComplete = nextState.isComplete,
            windowIdentifier = oldConfig.windowIdentifier,
            forcedLayerName = oldConfig.forcedLayerName,
        )

        // Persisted so the flow can resume after the process is recreated while the canvas is open
        savedStateHandle[UPPNATIVE_CHECKPOINT_STATE] = checkpoint

        // The command is emitted only after the checkpoint is saved. The returned state then
        // becomes the next status in onStatusChanged.
        launchCommand(UppNativeCommand.OpenCustomTab(canvas.tabUri, canvas.successUri))

        return nextState
    }

    /**
     * A null status is ignored. Leaving AwaitingCanvasReturn deletes the checkpoint, so a later
     * restore cannot reopen a canvas that has already been handled. Assigning a value equal to the
     * current one does not reach onStatusChanged, because StateFlow skips equal values.
     */
    private fun updateStatus(status: UppNativeStatus?) {
        status?.let { updatedStatus ->
            if (
                uppNativeStatus.value is AwaitingCanvasReturn &&
                updatedStatus !is AwaitingCanvasReturn
            ) {
                savedStateHandle.remove<UppNativeCheckpoint>(UPPNATIVE_CHECKPOINT_STATE)
            }
            _uppNativeStatus.value = updatedStatus
        }
    }

    /**
     * Two coroutines start here. The first restores a checkpoint or creates a new window
     * identifier, and the second runs the status loop.
     */
    init {
        viewModelScope.launch(coroutineDispatcher) {
            val savedCheckpoint = savedStateHandle.get<Any?>(UPPNATIVE_CHECKPOINT_STATE) as? UppNativeCheckpoint
            if (savedCheckpoint != null) {
                // The saved identifier and forced name are pushed back into the config before the
                // waiting status is restored.
                uppNativeConfigManager._windowIdentifier.emit(savedCheckpoint.windowIdentifier)
                uppNativeConfigManager._forceContentName.emit(savedCheckpoint.forcedLayerName)
                launchCommand(UppNativeCommand.ReloadSuccessUri(savedCheckpoint.successUri))
                // Set directly while the status is still Idle. The collector treats
                // AwaitingCanvasReturn as a wait, so nothing runs until handleCanvasEvent.
                _uppNativeStatus.value = AwaitingCanvasReturn(
                    canvas = savedCheckpoint.canvas,
                    successUri = savedCheckpoint.successUri,
                    verificationId = savedCheckpoint.verificationId,
                    isComplete = savedCheckpoint.isComplete,
                )
            } else {
                // Fresh session: pick a random nine-digit window identifier
                val id = SecureRandom().asKotlinRandom().nextInt(
                    100000000,
                    1000000000,
                )
                // nextInt excludes its upper bound, so the value lies in 100000000..999999999.
                uppNativeConfigManager._windowIdentifier.emit(id)
            }
        }
        viewModelScope.launch(coroutineDispatcher) {
            // onStatusChanged suspends. Because StateFlow conflates, a status overwritten before
            // the collector resumes is skipped, and only the latest value is handled.
            uppNativeStatus.collect(::onStatusChanged)
        }
    }

    private companion object {
        /**
         * Key under which the checkpoint is stored in SavedStateHandle. The same key is used to
         * save, read and remove it.
         */
        const val UPPNATIVE_CHECKPOINT_STATE = "uppNativeCheckpoint"
    }
}
