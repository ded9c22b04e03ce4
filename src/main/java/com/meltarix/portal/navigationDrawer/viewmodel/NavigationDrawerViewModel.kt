/*
 * Backs the navigation drawer with per-account state kept in a SavedStateHandle, so the account
 * id, the initial folder and the teaser flag survive process recreation. At construction it
 * registers itself as the in-app update listener, turns each update callback into a value on
 * inAppUpdateIndicator, and unregisters in onCleared. Upselling visibility is worked out off the
 * main thread from a feature toggle, pay-mail eligibility and IAP entry-point availability, then
 * posted to a LiveData. Switching accounts recomputes it. IAP entry-point tracking runs on the
 * injected background dispatcher.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.premium.EntryPoint
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.update.InAppUpdateHelper
import com.meltarix.portal.helper.update.UpdateAvailabilityListener
import com.meltarix.portal.helper.update.UpdateAvailabilityState
import com.meltarix.portal.helper.update.UpdateStatus
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.manager.PayMailManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class NavigationDrawerViewModel(
    private val savedStateBundle: SavedStateHandle,
    private val payMailManager: PayMailManager,
    private val accountPreferences: Preferences,
    private val inAppUpdateHelper: InAppUpdateHelper,
    private val featureManager: FeatureManager,
    private val trackerHelper: MailModuleTracker,
    private val iapWrapper: IapWrapper,
    private val backgroundDispatcher: CoroutineContext
) : ViewModel(), UpdateAvailabilityListener {

    /**
     * The getter ignores the backing field and reads the saved state instead, so the initial -1 is
     * never returned. If nothing was saved yet, requireNotNull throws IllegalArgumentException.
     */
    var accountId: Long = -1L
        get() {
            return requireNotNull(savedStateBundle.get<Long>(ACCOUNT_ID_KEY)) {
                "Account should not be null"
            }
        }
        set(value) {
            field = value
            // Only this write to the handle is visible to the getter. The field assignment above
            // is never read.
            savedStateBundle[ACCOUNT_ID_KEY] = value
        }

    /**
     * Read from saved state once, when the view model is built, falling back to Folder.Invalid.
     * Later assignments stay in memory and are not written back to the handle.
     */
    var selectedFolder: Folder = savedStateBundle.get<Folder>(FOLDER_KEY) ?: Folder.Invalid

    val inAppUpdateIndicator: MutableLiveData<UpdateAvailabilityState> = MutableLiveData()

    private var _shouldShowUpSellingLiveData = MutableLiveData<Boolean>()

    init {
        // Paired with unregister in onCleared, so the helper never calls back into a cleared view
        // model.
        inAppUpdateHelper.setAvailabilityListener(this)
    }

    val isTeaserVisible: Boolean get() {
        // Defaults to false when the flag was never saved.
        return savedStateBundle.get<Boolean>(TEASER_VISIBILITY_KEY) ?: false
    }

    private fun setTeaserVisible(teaserVisible: Boolean) {
        savedStateBundle[TEASER_VISIBILITY_KEY] = teaserVisible
    }

    val shouldShowUpSellingLiveData: LiveData<Boolean>
        get() = _shouldShowUpSellingLiveData

    /**
     * Failures of the check are logged at info level and swallowed. The result arrives only
     * through the listener callbacks below.
     */
    fun checkIfFlexibleUpdateIsAvailable() = viewModelScope.launch {
        try {
            inAppUpdateHelper.checkFlexibleUpdateAvailability()
        } catch (e: Exception) {
            Timber.i(e)
        }
    }

    override fun onCleared() {
        super.onCleared()
        inAppUpdateHelper.unregister()
    }

    val account: Account?
        get() {
            return accountPreferences.getAccount(accountId)
        }

    fun updateAfterAccountChange(newAccountId: Long) {
        // Reads the handle directly instead of the accountId getter, so the first call does not
        // throw when no id is saved yet. Passing the current id again skips the recompute.
        if (savedStateBundle.get<Long>(ACCOUNT_ID_KEY) != newAccountId) {
            this.accountId = newAccountId
            getShouldShowUpSelling()
        }
    }

    /**
     * Runs on the IO dispatcher, hence postValue. Every early exit posts false, so observers
     * always receive a value.
     */
    fun getShouldShowUpSelling() = viewModelScope.launch(Dispatchers.IO) {
        val account = account

        if (account == null) {
            _shouldShowUpSellingLiveData.postValue(false)
            return@launch
        }

        if (!featureManager.isFeatureActivatedForAccount(account, FeatureEnum.IAP_UPSELLING) || !payMailManager.isUpsellingPossible(account)) {
            _shouldShowUpSellingLiveData.postValue(false)
            return@launch
        }

        // The entry-point variant depends on the account's isGMXCom flag.
        val entryPointForAccount = EntryPoint.getEntryPointForAccount(account.isGMXCom, EntryPoint.MAIL_NAV_DRAWER)
        val isAvailable = iapWrapper.isEntryPointAvailable(entryPointForAccount)

        _shouldShowUpSellingLiveData.postValue(isAvailable)
    }

    override fun onFlexibleUpdateAvailable(staleness: UpdateAvailabilityListener.Staleness) {
        inAppUpdateIndicator.postValue(UpdateAvailabilityState(true, staleness))
    }

    override fun onFlexibleUpdateInComplete(updateStatus: UpdateStatus) {
        // An update that has started but not finished is still shown as available, always with LOW
        // staleness, whatever the status.
        inAppUpdateIndicator.postValue(UpdateAvailabilityState(true, UpdateAvailabilityListener.Staleness.LOW))
    }

    override fun onFlexibleUpdateNotAvailable() {
        // No update means a null staleness.
        inAppUpdateIndicator.postValue(UpdateAvailabilityState(false, null))
    }

    fun trackIapEntryPoint(trackerSection: TrackerSection, mediaCode: String) {
        viewModelScope.launch(backgroundDispatcher) {
            // Without a saved account nothing is tracked.
            val account = account ?: return@launch
            val trackingLabels = iapWrapper.getTrackingLabelsForEntryPoint(account.isGMXCom)
            // The media code is appended as an extra query parameter, e.g. labels "a=1" and code
            // "x" give "a=1&mc=x".
            trackerHelper.callTracker(account.id, trackerSection, trackingLabels + "&mc=$mediaCode", emptyList())
        }
    }

    companion object {
        const val ACCOUNT_ID_KEY = "NavigationDrawerFragment.AccountId"
        const val FOLDER_KEY = "NavigationDrawerFragment.Folder"

        private const val TEASER_VISIBILITY_KEY = "NavigationDrawerFragment.TeaserVisibility"
    }
}
