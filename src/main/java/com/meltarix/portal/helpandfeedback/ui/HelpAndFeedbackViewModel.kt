/*
 * Drives a help and feedback screen: it loads FAQ rows from a repository on a background
 * dispatcher and posts them to LiveData, builds a feedback mail that can carry collected logs, and
 * resolves target URIs. Account-dependent choices use the last-used account from preferences,
 * falling back to the default account. Reporting an issue either asks the UI to confirm attaching
 * logs, when file logging is allowed, or posts a compose event directly; the UI's answer comes
 * back through onAttachLogsConfirmed. One-shot outputs travel through Event-wrapped LiveData, a
 * shared flow and a channel.
 */
package com.meltarix.portal.helpandfeedback.ui

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.ana.channel.Resolution
import com.meltarix.portal.android.mail.ana.resolver.AnaGeneralResolver
import com.meltarix.portal.android.mail.ana.uri.TargetUri
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.helpandfeedback.db.FeedbackDataRepository
import com.meltarix.portal.helpandfeedback.db.HelpAndFeedbackConfig
import com.meltarix.portal.iap.IAPEntryPointDataCreator
import com.meltarix.portal.ui.compose.FeedbackBuilder
import com.meltarix.portal.util.logging.file.LogFilesManager
import com.meltarix.portal.util.viewmodel.Event

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

internal class HelpAndFeedbackViewModel(
    private val logFilesManager: LogFilesManager,
    private val helpAndFeedbackConfig: HelpAndFeedbackConfig,
    private val repository: FeedbackDataRepository,
    private val mailFeedbackBuilder: FeedbackBuilder,
    internal val tracker: Tracker,
    private val preferences: Preferences,
    private val backgroundCoroutineDispatcher: CoroutineContext,
    private val anaGeneralResolver: AnaGeneralResolver,
    internal val iapEntryPointDataCreator: IAPEntryPointDataCreator,
) : ViewModel() {
    val feedbackItemsLiveData = MutableLiveData<List<FeedbackItem>>()
    val openComposeLiveData = MutableLiveData<Event<FeedbackMail>>()

    /**
     * With no replay and one buffer slot that drops the oldest value, emit never suspends, and a
     * prompt emitted while nobody collects is not replayed to a later collector.
     */
    private val _showAttachLogsConfirmation =
        MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val showAttachLogsConfirmation: SharedFlow<Unit> = _showAttachLogsConfirmation.asSharedFlow()

    /**
     * The channel is unbuffered, so send in resolveAnaTargetUri suspends until a collector takes
     * the resolution, and receiveAsFlow hands each resolution to only one collector.
     */
    @VisibleForTesting
    internal val _anaResolutionEvents = Channel<Resolution>()
    val anaResolutionEvents = _anaResolutionEvents.receiveAsFlow()

    val accountId: AccountId?
        get() = lastOrDefaultAccount?.toAccountId()

    /**
     * Preferences are read again on every access, so this follows account switches. If the stored
     * id is -1 (the default passed in) or -100, the default account is returned instead of looking
     * that id up.
     */
    @VisibleForTesting
    internal val lastOrDefaultAccount: Account?
        get() {
            val accountId = preferences.getLastUsedAccountId(-1L)
            return if (listOf(-1L, -100L).contains(accountId)) {
                preferences.defaultAccount
            } else {
                preferences.getAccount(accountId)
            }
        }

    /**
     * It only logs, so an exception thrown in loadFaqs's coroutine is written as a warning instead
     * of reaching the uncaught exception handler.
     */
    @VisibleForTesting
    internal val unexpectedExceptionLoadFaqsHandler = CoroutineExceptionHandler { _, t ->
        Timber.w(t, "Unexpected error loading FAQs info.")
    }

    fun loadFaqs() {
        viewModelScope.launch(backgroundCoroutineDispatcher + unexpectedExceptionLoadFaqsHandler) {
            val accountId = accountId
            // The comparison ignores case, and a null country code matches none of the three,
            // giving false.
            val isCountryDELikeForHelpFeedback = listOf("AT", "CH", "DE").any {
                it.equals(lastOrDefaultAccount?.countryCodeIso, true)
            }
            val targetPackageIsMailCom = lastOrDefaultAccount?.isMailcom ?: false
            // The section is reset to the fallback elements before the row list is generated from
            // the repository.
            repository.section1Info = repository.fallbackElements
            val feedbackRowInfoList = repository.generateFeedbackRowInfoList(isCountryDELikeForHelpFeedback, targetPackageIsMailCom, accountId)
            // postValue is needed because this coroutine runs off the main thread.
            feedbackItemsLiveData.postValue(feedbackRowInfoList)
        }
    }

    fun onAttachLogsConfirmed(attachLogs: Boolean) {
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            openComposeLiveData.postValue(Event(buildFeedbackMail(attachLogs)))
        }
    }

    fun onReportIssueClicked() {
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            // Only the first value of the config flow is read, so a later change does not affect
            // this click.
            val fileLoggingAllowed = helpAndFeedbackConfig.isFileLoggingAllowed().first()
            if (fileLoggingAllowed) {
                _showAttachLogsConfirmation.emit(Unit)
            } else {
                openComposeLiveData.postValue(
                    Event(buildFeedbackMail(false)),
                )
            }
        }
    }

    fun resolveAnaTargetUri(targetUri: TargetUri, contextParams: Map<String, String>) {
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            val resolution = anaGeneralResolver.resolve(targetUri, contextParams)
            _anaResolutionEvents.send(resolution)
        }
    }

    /**
     * The body is built on the builder's own dispatcher and logs are collected on the log
     * manager's IO dispatcher, so callers may invoke this from any context. If logs are requested
     * but collectLogs returns null, the mail holds only the body, exactly as when attachLogs is
     * false.
     */
    suspend fun buildFeedbackMail(attachLogs: Boolean): FeedbackMail {
            val body = withContext(mailFeedbackBuilder.coroutineDispatcher) { mailFeedbackBuilder.getFeedbackText() }
            if (!attachLogs) {
                return FeedbackMail(body)
            }
            val logsFile = withContext(logFilesManager.ioDispatcher) { logFilesManager.collectLogs() }
            return if (logsFile == null) {
                FeedbackMail(body)
            } else {
                FeedbackMail(body, listOf(logsFile))
            }
    }

}
