/*
 * Runs the security verification screen for a single login check. When created, it reads the
 * account, confirmation id, subtype and initiating source from saved state, and cancels that
 * account's notifications. For an unverified login opened from a push notification, it may first
 * ask the server for a new confirmation id. It then loads the login metadata and publishes a
 * Started state. Block, confirm and change-password actions each work from a snapshot of that
 * Started state and replace it with a copy, while failures and hints go out as string resource ids
 * through errorMessageId.
 */
package com.meltarix.portal.android.securityverification.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.android.loginlogic.R as LoginLogicR
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.AppAsSecondFactorConfig
import com.meltarix.portal.android.securityverification.R
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import com.meltarix.portal.android.securityverification.UserAnswer
import com.meltarix.portal.android.securityverification.confirmation.domain.metadata.LoadConfirmationMetadataUseCase
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager
import com.meltarix.portal.android.securityverification.type.SecurityInitiatingSource
import com.meltarix.portal.android.securityverification.type.SecuritySubtype
import com.meltarix.portal.android.securityverification.ui.model.VerificationProcessState
import com.meltarix.portal.android.securityverification.ui.model.VerificationScreenContext
import com.meltarix.portal.android.securityverification.unverifiedlogin.RequestUnverifiedLoginObligationUseCase
import java.io.IOException
import java.time.DateTimeException
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * The dispatcher is only used for the remote-config read and the obligation request during init;
 * every other coroutine runs on viewModelScope's default dispatcher.
 */
class SecurityVerificationViewModel(
    private val savedStateHandler: SavedStateHandle,
    private val moduleAdapter: SecurityVerificationModuleAdapter,
    private val accountManager: AccountManager,
    private val tracker: Tracker,
    private val securityNotificationManager: SecurityNotificationManager,
    private val loadConfirmationMetadataUseCase: LoadConfirmationMetadataUseCase,
    private val requestSecurityObligationUseCase: RequestUnverifiedLoginObligationUseCase,
    private val remoteConfigsRepository: RemoteConfigsRepository,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * The state stays Initial until the init coroutine finishes, so any action that calls
     * requireProcessStarted before then throws.
     */
    private val _state = MutableStateFlow<VerificationProcessState>(VerificationProcessState.Initial)
    val state = _state.asStateFlow()

    /**
     * With replay = 1, a collector that subscribes late, for example after the screen is
     * recreated, still receives the most recent message id.
     */
    private val _errorMessageId = MutableSharedFlow<Int>(replay = 1)
    val errorMessageId = _errorMessageId.asSharedFlow()

    init {
        viewModelScope.launch {
            // All four keys must be present: a missing key throws at the non-null assertion, and
            // valueOf throws IllegalArgumentException for a name that is not an enum constant.
            val accountId = savedStateHandler.get<AccountId>("account_id")!!
            val confirmationId = savedStateHandler.get<String>("confirmation_id")!!
            val securitySubtype =
                savedStateHandler.get<String>("security_type")!!.let { SecuritySubtype.valueOf(it) }
            val initiatingSource =
                savedStateHandler.get<String>("initiating_source")!!.let { SecurityInitiatingSource.valueOf(it) }

            val account: Account2 = accountManager.getAccount(accountId)

            val startedState = VerificationProcessState.Started(
                accountId = accountId,
                brand = account.brand,
                userName = account.loginName,
                securitySubtype = securitySubtype,
                initiatingSource = initiatingSource,
                confirmationProcessUuid = confirmationId,
                metadata = null,
                currentScreen = VerificationScreenContext.WarningInfo,
                isVerificationRunning = false,
            )

            // Notifications are cancelled before any network request, so they are cleared even if
            // the later requests fail or hang.
            securityNotificationManager.cancelNotificationsForAccount(
                accountId = accountId,
                securitySubtype = securitySubtype
            )

            // A new obligation is requested only when the subtype is UNVERIFIED_LOGIN and the
            // source is PUSH_NOTIFICATION. For example, UNVERIFIED_LOGIN opened from any other
            // source keeps the saved id unchanged.
            val confirmationIdOrNull =
                if (startedState.securitySubtype != SecuritySubtype.UNVERIFIED_LOGIN ||
                    startedState.initiatingSource != SecurityInitiatingSource.PUSH_NOTIFICATION
                ) {
                    startedState.confirmationProcessUuid
                } else {
                    withContext(dispatcher) {
                        val maxAwaitSeconds =
                            remoteConfigsRepository.getAppConfig(AppAsSecondFactorConfig::class).confirmationPromptRequestTimeoutSecs
                        // If the configured timeout is 10, the request is cancelled after 10
                        // seconds and withTimeoutOrNull yields null. A successful result is also
                        // written back into the saved state, so later reads of "confirmation_id"
                        // see the new id.
                        withTimeoutOrNull(maxAwaitSeconds.seconds) {
                            requestSecurityObligationUseCase(account)?.also {
                                savedStateHandler["confirmation_id"] = it.confirmationId
                            }?.confirmationId
                        } ?: run {
                            Timber.e(
                                "The request for client confirmation prompt returned null or timed out. " +
                                        "Perform metadata request with data from push notification."
                            )
                            null
                        }
                    }
                }
            // When the id is null, the process falls back to the confirmation id that came with
            // the saved state.
            val resolvedConfirmationId = confirmationIdOrNull ?: startedState.confirmationProcessUuid

            // The metadata request uses resolvedConfirmationId, the same id the answers are sent
            // to.
            val metadata = loadConfirmationMetadataUseCase(
                accountId = accountId,
                confirmationProcessUuid = resolvedConfirmationId
            )

            // The lambda ignores the current value and builds the result from startedState, so the
            // published state always reflects this init run.
            _state.update {
                // When metadata is null, loginDetails stays null. Otherwise it joins the formatted
                // time, the device and the location in that order, separated by a comma and a
                // space, leaving out a missing time and any blank part.
                val loginDetails = metadata?.let {
                    val loginLocation = it.loginLocation
                    val loginDevice = it.loginInfo
                    buildList {
                        // The time is formatted in the device's default zone as day.month.year,
                        // followed by a 24-hour hour:minute. A value the formatter cannot handle
                        // raises DateTimeException, and the time is then left out of the details
                        // instead of failing the whole init.
                        val formattedLoginTime = it.loginTime?.let { loginTime ->
                            val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy, HH:mm")
                                .withZone(ZoneId.systemDefault())
                            try {
                                formatter.format(loginTime)
                            } catch (e: DateTimeException) {
                                Timber.w("Failed to format login time", e)
                                null
                            }
                        }
                        formattedLoginTime?.let(::add)
                        if (loginDevice.isNotBlank()) {
                            add(loginDevice)
                        }
                        if (loginLocation.isNotBlank()) {
                            add(loginLocation)
                        }
                    }.joinToString(separator = ", ")
                }
                startedState.copy(
                    confirmationProcessUuid = resolvedConfirmationId,
                    metadata = loginDetails,
                )
            }
        }
    }

    /**
     * The logged-out check and the message choice are independent. A logged-out cause is reported
     * as a separate IllegalStateException, and a message id is still emitted afterwards.
     */
    private suspend fun handleError(
        e: Exception,
        errorType: SecurityVerificationError,
        startedState: VerificationProcessState.Started
    ) {
        if ((e.cause as? LoginException)?.status == 0.toByte()) {
            // If error code is 0 then we are logged out
            val loginStateException =
                IllegalStateException("Security verification flow started while current user is logged out")
            val message =
                "Security type: ${startedState.securitySubtype.name}, Source: ${startedState.initiatingSource.name}"

            Timber.e(loginStateException, message)
            moduleAdapter.trackHandledException(loginStateException, message)
        }

        // An IOException counts as a connection failure whether it is thrown directly or is the
        // direct cause. Any other failure gets the message tied to the action's error type.
        if (e.cause is IOException || e is IOException) {
            _errorMessageId.emit(LoginLogicR.string.alert_text_connection_unsuccessful)
        } else {
            Timber.e(e, "Error while blocking login")
            _errorMessageId.emit(errorType.messageResId)
        }
    }

    /**
     * Throws IllegalStateException in the Initial, Skipped and Finished states.
     */
    private fun requireProcessStarted(): VerificationProcessState.Started {
        return (state.value as? VerificationProcessState.Started)
            ?: error("The verification process must be started before calling this method")
    }

    /**
     * The snapshot is taken when the method is called, and every later write copies it. While the
     * request runs, isVerificationRunning is true, so a back press only shows the loading hint.
     */
    fun blockLogin() {
        val startedState = requireProcessStarted()
        viewModelScope.launch {
            _state.value = startedState.copy(isVerificationRunning = true)

            try {
                val communicator = moduleAdapter.getSecurityVerificationNetworkCommunicator(startedState.accountId)
                communicator.sendUserAnswer(startedState.confirmationProcessUuid, UserAnswer.BLOCK)
                _state.value = startedState.copy(
                    currentScreen = VerificationScreenContext.LoginBlocked,
                    isVerificationRunning = false,
                )
            } catch (e: Exception) {
                Timber.e(e, "Error while blocking login")
                // The running flag is cleared before the error is emitted, so the screen is usable
                // again when the message appears.
                _state.value = startedState.copy(isVerificationRunning = false)
                handleError(e, SecurityVerificationError.BLOCK_LOGIN_ERROR, startedState)
            }
        }
    }

    /**
     * A null URL is turned into an IllegalStateException by error(), which the catch block
     * handles. Because that is not an IOException, the user sees the change-password error
     * message. This action does not set isVerificationRunning.
     */
    fun changePassword() {
        val startedState = requireProcessStarted()
        viewModelScope.launch {
            try {
                val confirmationUrl = moduleAdapter.getChangePasswordUrl(
                    accountId = startedState.accountId,
                    brand = startedState.brand,
                    accountMail = startedState.userName
                ) ?: error("No change password URL")
                _state.update {
                    startedState.copy(
                        currentScreen = VerificationScreenContext.ChangePassword(confirmationUrl),
                    )
                }
            } catch (e: Exception) {
                Timber.e(e, "Exception occurred during the retrieval of the change password link")
                handleError(e, SecurityVerificationError.CHANGE_PASSWORD_ERROR, startedState)
            }
        }
    }

    /**
     * Works the same way as blockLogin, but sends CONFIRM and moves to the LoginConfirmed screen
     * on success.
     */
    fun confirmLogin() {
        val startedState = requireProcessStarted()
        viewModelScope.launch {
            _state.value = startedState.copy(isVerificationRunning = true)

            try {
                val communicator = moduleAdapter.getSecurityVerificationNetworkCommunicator(startedState.accountId)
                communicator.sendUserAnswer(startedState.confirmationProcessUuid, UserAnswer.CONFIRM)
                _state.value = startedState.copy(
                    currentScreen = VerificationScreenContext.LoginConfirmed,
                    isVerificationRunning = false,
                )
            } catch (e: Exception) {
                Timber.e(e, "Error while confirming login")
                _state.value = startedState.copy(isVerificationRunning = false)
                handleError(e, SecurityVerificationError.CONFIRM_LOGIN_ERROR, startedState)
            }
        }
    }

    fun onBackClicked() {
        viewModelScope.launch {
            // Order matters here. The running check comes first, so during a request even an
            // unverified login shows the loading hint. An unverified login can never be skipped
            // with back, and any other subtype moves to Skipped.
            when (val startedState = _state.value as? VerificationProcessState.Started) {
                null -> {
                    // no op
                }

                is VerificationProcessState.Started -> when {
                    startedState.isVerificationRunning -> _errorMessageId.emit(R.string.snackbar_message_back_button_press_on_load)
                    startedState.securitySubtype == SecuritySubtype.UNVERIFIED_LOGIN -> _errorMessageId.emit(R.string.snackbar_message_back_button_press)
                    else -> {
                        _state.value = VerificationProcessState.Skipped
                    }
                }
            }
        }
    }

    // Ends the flow; the activity then opens the inbox.
    fun goToInbox() {
        // Unlike the answer actions, this does not require a Started state and replaces whatever
        // the current state is.
        _state.value = VerificationProcessState.Finished
    }

    /**
     * Only emits the generic message and leaves the state unchanged.
     */
    fun onErrorSubmittingPasswordChange() {
        viewModelScope.launch {
            _errorMessageId.emit(R.string.security_notification_generic_error)
        }
    }
}
