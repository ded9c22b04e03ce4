/*
 * Backs the lock screen: it removes every stored account on request and loads the default
 * account's send name. Both jobs run on the injected background context inside viewModelScope and
 * report to observers through the two LiveData fields. Callers observe those fields, then call
 * deleteAllAccounts or loadUserName, and the results arrive later through postValue.
 */
package com.meltarix.portal.ui.pinlock

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.android.mail.commons.tracking.Type
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.sentry.addBreadcrumb

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.launch

class LockScreenViewModel(
    val backgroundDispatcher: CoroutineContext,
    val accountRemover: AccountRemover,
    val preferences: Preferences,
    val screenPinLockManager: PinLockManager,
    val crashManager: CrashManager
) : ViewModel() {
    val userNameLiveData = MutableLiveData<String>()
    val deleteAccountSuccessLiveData = MutableLiveData<Boolean>()

    fun deleteAllAccounts() {
        // The work runs off the main thread, so results go out with postValue rather than
        // setValue, and the job is cancelled with viewModelScope when the ViewModel is cleared.
        viewModelScope.launch(backgroundDispatcher) {
            try {
                preferences.getAvailableAccounts().forEach { account ->
                    accountRemover.removeAccount(account.mUuid)
                    crashManager.addBreadcrumb(
                        GenericBreadcrumb(
                            type = Type.USER,
                            message = "Lock screen: Initiate remove account",
                            category = "AMAIL-32406"
                        )
                    )
                }
                // Posted once, after every account is removed, also when there was none.
                deleteAccountSuccessLiveData.postValue(true)
            } catch (e: Exception) {
                // If any removal throws, the loop stops there, accounts already removed stay
                // removed, and observers get false.
                deleteAccountSuccessLiveData.postValue(false)
            }
        }
    }

    fun loadUserName() {
        viewModelScope.launch(backgroundDispatcher) {
            // With no default account nothing is posted, so observers keep their previous value.
            preferences.defaultAccount?.let {
                userNameLiveData.postValue(it.sendName)
            }
        }
    }
}
