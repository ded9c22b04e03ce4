package com.meltarix.portal.ui.settings.viewModel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorage
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo
import com.meltarix.portal.helper.update.InAppUpdateHelper
import com.meltarix.portal.helper.update.UpdateAvailabilityListener
import com.meltarix.portal.helper.update.UpdateAvailabilityState
import com.meltarix.portal.helper.update.UpdateStatus
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.settings.SettingsAccountAdapter
import com.meltarix.portal.util.viewmodel.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The settings overview: the accounts with their storage and unread alerts, account removal and
 * the flexible in-app update.
 */
class SettingsViewModel(
    val preferences: Preferences,
    private val mailQuotaRepo: MailQuotaRepo,
    val inAppUpdateHelper: InAppUpdateHelper,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val tracker: Tracker,
    private val accountRemover: AccountRemover,
    private val crashManager: CrashManager,
    private val alertCenterRepository: AlertCenterRepository,
) : ViewModel(), UpdateAvailabilityListener {

    val accounts = MutableLiveData<List<SettingsAccountAdapter.Item>>()
    val inAppUpdateAvailability = MutableLiveData<UpdateAvailabilityState>()
    val inAppUpdateStatusListener = MutableLiveData<UpdateStatus?>()
    val openMailCompose = MutableLiveData<Event<String>?>()
    val accountDeletionProgress = MutableLiveData<Event<Boolean>?>()
    val networkConnectionError = MutableLiveData<Event<Unit>?>()

    private var accountsJob: Job? = null

    init {
        inAppUpdateHelper.updateAvailabilityListener = this
        inAppUpdateHelper.updateStatusListener = this
        getAccounts()
    }

    /** Lists the accounts at once, then again with the storage quota that the server reports. */
    fun getAccounts() {
        accountsJob?.cancel()
        accountsJob = viewModelScope.launch {
            val accountList = preferences.getAccounts().toList()
            val unreadCounts = alertCenterRepository
                .getUnreadCountFlow(accountList.map { AccountId(it.uuid, it.id) })
                .first()
                .associate { it.accountUuid to it.unreadCount }
            val items = accountList.map { account ->
                SettingsAccountAdapter.Item(
                    account.id,
                    account.uuid,
                    account.email ?: "",
                    DigitalStorage(0),
                    DigitalStorage(0),
                    unreadCounts[account.uuid] ?: 0,
                )
            }
            accounts.value = items
            if (!connectivityManagerWrapper.isConnectedToInternet()) return@launch
            val withQuota = withContext(Dispatchers.IO) {
                accountList.zip(items).map { (account, item) ->
                    val quota = try {
                        mailQuotaRepo.refresh(account)
                    } catch (e: Exception) {
                        Timber.w(e, "Quota of an account could not be read")
                        null
                    }
                    if (quota != null) item.copy(maxSize = quota.maxSize, currentSize = quota.currentSize) else item
                }
            }
            accounts.value = withQuota
        }
    }

    /** Removes the account with this uuid; offline, only an error is shown. */
    fun deleteAccount(accountUuid: String) {
        if (!connectivityManagerWrapper.isConnectedToInternet()) {
            networkConnectionError.value = Event(Unit)
            return
        }
        accountDeletionProgress.value = Event(true)
        viewModelScope.launch {
            try {
                accountRemover.removeAccount(accountUuid)
            } catch (e: Exception) {
                Timber.e(e, "Account could not be removed")
            }
            accountDeletionProgress.value = Event(false)
            getAccounts()
        }
    }

    fun checkIfFlexibleUpdateIsAvailable() {
        viewModelScope.launch {
            try {
                inAppUpdateHelper.checkFlexibleUpdateAvailability()
            } catch (e: Exception) {
                Timber.w(e, "In-app update check failed")
                onFlexibleUpdateNotAvailable()
            }
        }
    }

    fun startFlexibleUpdateIfAvailable(activity: Activity) {
        viewModelScope.launch {
            inAppUpdateHelper.startFlexibleUpdateIfAvailable(activity)
        }
    }

    override fun onFlexibleUpdateAvailable(staleness: UpdateAvailabilityListener.Staleness) {
        inAppUpdateAvailability.postValue(UpdateAvailabilityState(true, staleness))
    }

    override fun onFlexibleUpdateInComplete(updateStatus: UpdateStatus) {
        inAppUpdateStatusListener.postValue(updateStatus)
    }

    override fun onFlexibleUpdateNotAvailable() {
        inAppUpdateAvailability.postValue(UpdateAvailabilityState(false, null))
    }

    override fun onCleared() {
        inAppUpdateHelper.updateAvailabilityListener = null
        inAppUpdateHelper.updateStatusListener = null
        super.onCleared()
    }
}
