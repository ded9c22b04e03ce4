/*
 * Runs a re-login screen for one stored account whose credentials must be entered again.
 * loadAccount must come first, because most other calls do nothing while no account is loaded. A
 * password is sent either to the OAuth2 or to the legacy relogin use case, and the returned status
 * becomes one of several Event-wrapped LiveData signals for the screen. The
 * authorization-code-grant path is split in two: startAuthCodeGrant emits a URL to open in a
 * custom tab, and the redirect comes back through triggerAuthGrantLogin. Success opens the host
 * activity for the account and refreshes its outbox; removeAccount deletes the account and then
 * asks the screen to finish.
 */
package com.meltarix.portal.ui.login.reenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.android.mail.commons.tracking.Type
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.authentication.login.AppBrand
import com.meltarix.portal.authentication.login.AutomaticAccountSetupException
import com.meltarix.portal.authentication.login.GenericErrorCodes
import com.meltarix.portal.authentication.login.ReloginWithCodeStatus
import com.meltarix.portal.authentication.login.LoginName
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantException
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler
import com.meltarix.portal.authentication.login.relogin.LegacyReloginUseCase
import com.meltarix.portal.authentication.login.relogin.ReloginStatus
import com.meltarix.portal.authentication.login.relogin.ReloginUseCase
import com.meltarix.portal.authentication.login.relogin.ReloginWithCodeGrantUseCase
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.helper.refresh.MailRefresherProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.sentry.addBreadcrumb
import com.meltarix.portal.util.viewmodel.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class EnterPasswordViewModel(
    private val preferences: Preferences,
    private val legacyReloginUseCase: LegacyReloginUseCase,
    private val reloginUseCase: ReloginUseCase,
    private val reloginWithCodeGrantUseCase: ReloginWithCodeGrantUseCase,
    private val mailRefresherProvider: MailRefresherProvider,
    private val enterPasswordNotificationManager: EnterPasswordNotificationManager,
    private val tracker: Tracker,
    private val accountRemover: AccountRemover,
    private val crashManager: CrashManager,
    private val appBrand: AppBrand,
    private val authorizationCodeGrantHandler: AuthorizationCodeGrantHandler
) : ViewModel() {

    /**
     * Set by loadAccount even when the lookup finds no account, so callTracker can still report
     * for that id.
     */
    private var accountId: Long? = null

    /**
     * Carries PROGRESS_SHOW or PROGRESS_HIDE for the login spinner; each path that shows it hides
     * it again in a finally block.
     */
    private val loginProgressEventLiveData: MutableLiveData<Event<String>> = MutableLiveData()
    val loginProgressEvent: LiveData<Event<String>> = loginProgressEventLiveData

    private val launchCustomTabEventLiveData: MutableLiveData<Event<String>> = MutableLiveData()
    val launchCustomTabEvent: LiveData<Event<String>> = launchCustomTabEventLiveData

    private val removeAccountProgressEventLiveData: MutableLiveData<Event<String>> = MutableLiveData()
    val removeAccountProgressEvent: LiveData<Event<String>> = removeAccountProgressEventLiveData

    private val loginFailedEventLiveData: MutableLiveData<Event<ReloginStatus>> = MutableLiveData()
    val loginFailedEvent: LiveData<Event<ReloginStatus>> = loginFailedEventLiveData

    private val loginWithCodeGrantFailedEventLiveData: MutableLiveData<Event<ReloginWithCodeStatus>> = MutableLiveData()
    val loginWithCodeGrantFailedEvent: LiveData<Event<ReloginWithCodeStatus>> = loginWithCodeGrantFailedEventLiveData

    private val startHostActivityEventLiveData: MutableLiveData<Event<Long>> = MutableLiveData()
    val startHostActivityEvent: LiveData<Event<Long>> = startHostActivityEventLiveData

    private val startAuthGrantEventLiveData: MutableLiveData<Event<Account>> = MutableLiveData()
    val startAuthGrantEvent: LiveData<Event<Account>> = startAuthGrantEventLiveData

    private val somethingWentWrongEventLiveData: MutableLiveData<Event<GenericErrorCodes>> = MutableLiveData()
    val somethingWentWrongEvent: LiveData<Event<GenericErrorCodes>> = somethingWentWrongEventLiveData

    private val _authGrantException:
            MutableLiveData<Event<AuthorizationCodeGrantException>> = MutableLiveData()
    val authGrantException: LiveData<Event<AuthorizationCodeGrantException>> = _authGrantException

    /**
     * Carries ENABLE_INTENT_FILTER or DISABLE_INTENT_FILTER so the screen can switch redirect
     * handling on only while a code grant is pending.
     */
    private val intentFilterEventLiveData: MutableLiveData<Event<String>> = MutableLiveData()
    val intentFilterEvent: LiveData<Event<String>> = intentFilterEventLiveData

    private val finishActivityEventLiveData: MutableLiveData<Event<Any>> = MutableLiveData()
    val finishActivityEvent: LiveData<Event<Any>> = finishActivityEventLiveData

    private val accountEmailStateLiveData: MutableLiveData<String> = MutableLiveData()
    val accountEmailState: LiveData<String> = accountEmailStateLiveData

    /**
     * The setter pushes the email to accountEmailState only for non-null values, so assigning null
     * keeps the last email on screen.
     */
    var account: Account? = null
        set(value) {
            value?.let {
                accountEmailStateLiveData.value = it.email
            }
            field = value
        }

    /**
     * Starts false and changes only through showDeveloperDialog and hideDeveloperDialog.
     */
    private val _developerDialogVisibility = MutableStateFlow(false)
    val developerDialogVisibility: StateFlow<Boolean> = _developerDialogVisibility

    /**
     * handles the response of login
     *
     * @param result from the relogin use case
     */
    private fun handleLoginResponse(result: ReloginStatus) {
        // Maps a relogin status to exactly one screen signal. For example, WRONG_CREDENTIALS is
        // tracked with the label "errstate=WRONG_CREDENTIALS" and then posted to loginFailedEvent.
        when (result) {
            ReloginStatus.SUCCESSFUL -> {
                onLoginSuccessful()
            }
            ReloginStatus.USE_AUTH_CODE_GRANT -> {
                // The intent filter is enabled before the grant is requested, so the redirect can
                // reach the screen; with no account loaded, neither event is posted.
                account?.let {
                    intentFilterEventLiveData.value = Event(ENABLE_INTENT_FILTER)
                    startAuthGrantEventLiveData.value = Event(it)
                }
            }
            ReloginStatus.ERROR, ReloginStatus.ACCOUNT_LOCKED, ReloginStatus.WRONG_CREDENTIALS -> {
                callTracker(MailTrackerSections.LOGIN_FAILED_RELOGIN_VIEW_ERROR, "errstate=${result.name}")
                loginFailedEventLiveData.value = Event(result)
            }
        }
    }

    private fun onLoginSuccessful() {
        account?.let {
            // The host activity event is posted first, and the outbox refresh runs in
            // viewModelScope, so it stops if this view model is cleared.
            startHostActivityEventLiveData.value = Event(it.id)
            viewModelScope.launch {
                mailRefresherProvider.getRefresher(
                    it.id,
                    Folder.Invalid,
                    FolderType.ImapFolder.Outbox,
                    false,
                    false
                ).refresh()
            }
        }
    }

    /**
     *  Handles the login request with authorization code grant.
     *
     *  @param url redirect uri
     */
    fun triggerAuthGrantLogin(url: String) {
        // Progress and the disabled intent filter are posted from inside the coroutine, and
        // finally hides progress on success and on every caught failure.
        viewModelScope.launch {
            try {
                intentFilterEventLiveData.value = Event(DISABLE_INTENT_FILTER)
                loginProgressEventLiveData.value = Event(PROGRESS_SHOW)
                // A malformed redirect raises AuthorizationCodeGrantException here, before any
                // relogin is attempted.
                val codeGrantContainer = authorizationCodeGrantHandler.parseRedirect(url)
                reloginWithCodeGrantUseCase.invoke(codeGrantContainer)
                onLoginSuccessful()
            } catch (e: AutomaticAccountSetupException) {
                // error type 0: wrong credentials, 4: account locked
                val status = when (e.errorType) {
                    // For example, errorType 4 becomes ACCOUNT_LOCKED and is tracked as
                    // "errstate=ACCOUNT_LOCKED"; any other value, such as 2, becomes ERROR.
                    0 -> {
                        ReloginWithCodeStatus.WRONG_CREDENTIALS
                    }
                    4 -> {
                        ReloginWithCodeStatus.ACCOUNT_LOCKED
                    }
                    else -> {
                        ReloginWithCodeStatus.ERROR
                    }
                }
                callTracker(MailTrackerSections.LOGIN_FAILED_RELOGIN_VIEW_ERROR, "errstate=${status.name}")
                loginWithCodeGrantFailedEventLiveData.value = Event(status)
            } catch (e: AuthorizationCodeGrantException) {
                Timber.e(e, "Exception while parsing redirect.")
                onAuthCodeGrantException(e)
            } catch (e: AccountUnavailableException) {
                Timber.e(e)
                somethingWentWrongEventLiveData.value = Event(GenericErrorCodes.RELOGIN_ACCOUNT_NOT_FOUND)
            } catch (e: Exception) {
                Timber.e(e)
                somethingWentWrongEventLiveData.value = Event(GenericErrorCodes.UNEXPECTED_EXCEPTION)
            } finally {
                loginProgressEventLiveData.value = Event(PROGRESS_HIDE)
            }
        }
    }

    /**
     * Shared by the redirect path and the start path, so both track the same fixed label before
     * exposing the exception to the screen.
     */
    private fun onAuthCodeGrantException(e: AuthorizationCodeGrantException) {
        callTracker(MailTrackerSections.LOGIN_FAILED_RELOGIN_VIEW_ERROR, "errstate=AUTH_GRANT_ERROR")
        _authGrantException.value = Event(e)
    }

    /**
     * Performs the relogin with the OAuth2 or the legacy flow, depending on the account's capabilities
     */
    fun triggerPasswordLogin(password: String) {
        // Returns silently with no progress shown when no account is loaded. Otherwise progress is
        // posted at once, before the coroutine starts.
        if (account == null) return
        loginProgressEventLiveData.value = Event(PROGRESS_SHOW)
        viewModelScope.launch {
            try {
                val account2 = Account2(account!!)
                @Suppress("DEPRECATION")
                val result = if (account2.capabilities.canUseOAuth2()) {
                    reloginUseCase.relogin(account2, password)
                } else {
                    legacyReloginUseCase.relogin(account2, password)
                }
                handleLoginResponse(result)
            } catch (e: Exception) {
                Timber.e(e, "Error while changing the password, should not happen")
                loginFailedEventLiveData.value = Event(ReloginStatus.ERROR)
            } finally {
                loginProgressEventLiveData.value = Event(PROGRESS_HIDE)
            }
        }
    }

    /**
     * A missing account makes the screen finish right away, since none of the login or removal
     * actions can run without it.
     */
    fun loadAccount(accountId: Long) {
        this.accountId = accountId
        account = preferences.getAccount(accountId)
        account ?: finishActivityEventLiveData.setValue(Event(Any()))
    }

    /**
     * Removes the current account.
     * Posts [finishActivityEvent] when done.
     */
    fun removeAccount() {
        // With no account or no uuid, the screen finishes at once and no progress is shown.
        if (account?.uuid == null) {
            finishActivityEventLiveData.setValue(Event(Any()))
            return
        }
        removeAccountProgressEventLiveData.value = Event(PROGRESS_SHOW)
        account?.let { account ->
            val accountUuidToBeRemoved = account.uuid
            // The uuid is copied into a local val and checked again, so the value passed to the
            // remover inside the coroutine is a non-null snapshot.
            if (accountUuidToBeRemoved != null) {
                viewModelScope.launch {
                    crashManager.addBreadcrumb(
                        GenericBreadcrumb(
                            type = Type.USER,
                            message = "Remove account and login again: Initiate remove account",
                            category = "AMAIL-32406"
                        )
                    )
                    // Order matters: breadcrumb first, then the suspend removal, and only after it
                    // returns are progress hidden and the finish event posted.
                    accountRemover.removeAccount(accountUuidToBeRemoved)
                    removeAccountProgressEventLiveData.value = Event(PROGRESS_HIDE)
                    finishActivityEventLiveData.setValue(Event(Any()))
                }
            }
        }
    }

    /**
     * The filter is enabled before the handler builds the authorization URL, so it is already on
     * when the custom tab opens. Only AuthorizationCodeGrantException is caught here.
     */
    fun startAuthCodeGrant(username: String, brand: String) {
        viewModelScope.launch {
            try {
                intentFilterEventLiveData.value = Event(ENABLE_INTENT_FILTER)
                launchCustomTabEventLiveData.value =
                    Event(authorizationCodeGrantHandler.startAuthorizationCodeGrant(LoginName(username), brand))
            } catch (e: AuthorizationCodeGrantException) {
                onAuthCodeGrantException(e)
            }
        }
    }

    fun cancelNotification() {
        // Uses the account's mAccountNumber rather than its id to find the notification; does
        // nothing without a loaded account.
        account?.let { enterPasswordNotificationManager.cancelNotification(it.mAccountNumber) }
    }

    /**
     * Does nothing until loadAccount has set accountId. With a label it uses the overload that
     * also takes an empty extra list; without one it uses the two-argument call.
     */
    fun callTracker(trackerSection: HostTrackerSection, label: String? = null) {
        accountId?.let {
            label?.let { label ->
                tracker.callTracker(
                    it,
                    trackerSection,
                    label,
                    emptyList()
                )
            } ?: kotlin.run {
                tracker.callTracker(
                    it,
                    trackerSection
                )
            }
        }
    }

    fun showDeveloperDialog() {
        _developerDialogVisibility.value = true
    }

    fun hideDeveloperDialog() {
        _developerDialogVisibility.value = false
    }

    /**
     * These strings are the payloads of the String events above, and observers compare against
     * them to decide whether to show or hide progress or enable or disable the intent filter.
     */
    companion object {
        const val DISABLE_INTENT_FILTER = "disable_intent_filter"
        const val ENABLE_INTENT_FILTER = "enable_intent_filter"
        const val PROGRESS_SHOW = "progress_show"
        const val PROGRESS_HIDE = "progress_hide"
    }
}
