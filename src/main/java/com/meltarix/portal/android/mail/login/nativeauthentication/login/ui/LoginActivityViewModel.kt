/*
 * Backs the login screen by passing its requests on to account, tracking, referral and module
 * collaborators, mostly inside coroutines on viewModelScope, so pending work is cancelled when the
 * ViewModel is cleared. Only the config download runs on the injected background dispatcher, and
 * the other launches use viewModelScope's default main dispatcher. Results come back through two
 * observables: a LiveData flag for a forced update and a StateFlow for developer dialog
 * visibility.
 */
package com.meltarix.portal.android.mail.login.nativeauthentication.login.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.application.InstallReferrerHelper
import com.meltarix.portal.android.mail.login.utils.AccountCleanupHelper
import com.meltarix.portal.android.mail.tracking.ReachTracker
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LoginActivityViewModel(
    private var reachTracker: ReachTracker,
    private val accountManager: AccountManager,
    private val loginModuleAdapter: LoginModuleAdapter,
    private val backgroundDispatcher: CoroutineContext = Dispatchers.IO,
    private val accountCleanupHelper: AccountCleanupHelper,
    private val installReferrerHelper: InstallReferrerHelper,
) : ViewModel() {
    /**
     * Has no value until the first force-update check finishes, so observers are not called before
     * then.
     */
    private val _isForceUpdateRequired = MutableLiveData<Boolean>()
    val isForceUpdateRequired: LiveData<Boolean> = _isForceUpdateRequired

    /**
     * Starts at false so the dialog stays hidden until showDeveloperDialog is called.
     */
    private val _developerDialogVisibility: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val developerDialogVisibility: StateFlow<Boolean> = _developerDialogVisibility

    /**
     * True only when the account manager returns no accounts at all.
     */
    fun isInitialLogin(): Boolean = accountManager.getAccounts().isEmpty()

    fun isScreenshotEnabled() = loginModuleAdapter.isScreenshotEnabled()

    fun downloadCocosConfigs() {
        viewModelScope.launch(backgroundDispatcher) {
            loginModuleAdapter.downloadCocosConfigs()
        }
    }

    fun stopReachTracking(context: Context) {
        viewModelScope.launch {
            // Passes the uuid of every current account, so two stored accounts give a list of two
            // uuids and no accounts give an empty list.
            reachTracker.onActivityStop(
                context,
                accountManager.getAccounts().map { account -> account.accountId.uuid },
            )
        }
    }

    fun startReachTracking(context: Context) {
        viewModelScope.launch {
            reachTracker.onActivityStart(
                context,
                accountManager.getAccounts().map { account -> account.accountId.uuid },
            )
        }
    }

    fun checkCocosForceAppUpdate() {
        viewModelScope.launch {
            // postValue hands the result to the main thread, so this stays correct even if the
            // launch moves off the main thread.
            _isForceUpdateRequired.postValue(
                loginModuleAdapter.isForceUpdateRequired(),
            )
        }
    }

    fun removePreviousAccounts() {
        // Runs directly on the caller's thread, not in a coroutine.
        accountCleanupHelper.cleanupAccounts()
    }

    /**
     * Returns the Job so the caller can wait for or cancel the persist.
     */
    fun checkForInstallationReferral(): Job = viewModelScope.launch {
        installReferrerHelper.persistReferralCampaign()
    }

    fun showDeveloperDialog() {
        // A StateFlow only emits when its value changes, so repeated calls produce one emission.
        _developerDialogVisibility.value = true
    }

    fun hideDeveloperDialog() {
        _developerDialogVisibility.value = false
    }
}
