/*
 * Keeps the login wizard's steps for one account, reports wizard events to tracking, and runs step
 * activation while telling the UI to show or hide progress. init must run before anything else,
 * because it sets the source and account that every tracking call reads. It loads the steps only
 * once per ViewModel, passing itself as the host callback. activateFeature shows progress and
 * raises the Espresso idling counter. One of the three host callbacks then hides progress again,
 * lowers the counter and posts a one-shot Event for the fragment to observe.
 */
package com.meltarix.portal.android.mail.login.onboarding.ui

import android.content.Context
import android.content.res.Resources

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.application.InstallReferrerHelper
import com.meltarix.portal.android.mail.login.onboarding.LoginWizardHelper
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.android.mail.login.utils.EspressoIdlingResource
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.util.callTracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.util.viewmodel.Event

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.launch

import timber.log.Timber

class LoginWizardViewModel(
    context: Context,
    private val tracker: Tracker,
    private val accountManager: AccountManager,
    private val loginWizardHelper: LoginWizardHelper,
    private val installReferrerHelper: InstallReferrerHelper,
    private val backgroundDispatcher: CoroutineContext,
) : ViewModel(), LoginWizardHostCallback {

    /**
     * Only the Resources are kept from the Context, and they are used for the generic error
     * string.
     */
    private val resources: Resources = context.resources

    /**
     * Reassigned on every init call; the tracking coroutines read it later, so a call before init
     * throws UninitializedPropertyAccessException.
     */
    lateinit var account: Account2
        private set

    /**
     * Guards step loading so a repeated init on the same ViewModel doesn't add the steps twice or
     * count the wizard as shown again.
     */
    private var isInitialized = false
    lateinit var source: Source
        private set

    private val mutableLoginWizardSteps: MutableList<LoginWizardStep> = mutableListOf()
    /**
     * A read-only view of the backing list, not a copy, so it reflects the steps added by init.
     */
    val loginWizardSteps: List<LoginWizardStep>
        get() = mutableLoginWizardSteps

    private val _progressLiveData = MutableLiveData<Event<Boolean>>()
    /**
     * Public and private names refer to the same MutableLiveData instance.
     */
    val progressLiveData: MutableLiveData<Event<Boolean>> = _progressLiveData

    private val _activatedLiveData = MutableLiveData<Event<Boolean>>()
    val activatedLiveData: MutableLiveData<Event<Boolean>> = _activatedLiveData

    private val _askNotificationPermissionLiveData = MutableLiveData<Event<Unit>>()
    val askNotificationPermissionLiveData: MutableLiveData<Event<Unit>> = _askNotificationPermissionLiveData

    private val _errorMessageLiveData = MutableLiveData<Event<String>>()
    val errorMessageLiveData: MutableLiveData<Event<String>> = _errorMessageLiveData

    fun init(source: Source, accountUuid: String) {
        this.source = source
        account = accountManager.getAccount(accountUuid)
        if (!isInitialized) {
            // The increment/decrement pair keeps Espresso waiting while the steps are loaded.
            EspressoIdlingResource.increment()
            mutableLoginWizardSteps.addAll(loginWizardHelper.getSortedLoginWizardSteps(accountUuid, this))
            loginWizardHelper.updateWizardShownCount()
            loginWizardHelper.updateTargetGroup(source)
            isInitialized = true
            EspressoIdlingResource.decrement()
        }
    }

    /**
     * Each loaded step gets onDestroyed when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        mutableLoginWizardSteps.forEach {
            it.onDestroyed()
        }
    }

    /**
     * With the default empty permission the entry becomes "state=", which combineLabels drops.
     */
    fun trackWizardPageEvent(trackerSection: TrackerSection, position: Int, permission: String = "") {
        viewModelScope.launch(backgroundDispatcher) {
            // Example: position 0 with permission "granted" gives "step=1&state=granted" among the
            // other entries; an empty target group drops "variant=".
            val label = combineLabels(
                source.value,
                "uivariant=" + mutableLoginWizardSteps[position].trackingLabel,
                "step=" + (position + 1),
                "state=$permission",
                "variant=" + loginWizardHelper.getTargetGroupForTracking(source),
            )
            tracker.callTracker(
                account.accountId.databaseId,
                trackerSection,
                label,
            )
        }
    }

    // Keeps only "key=value" labels with a non-blank value and joins them with "&"
    private fun combineLabels(vararg labels: String): String {
        // Example: "a=b", "c=", "d", "x=y=z" give "a=b". Splitting "x=y=z" yields three parts, so
        // values that contain "=" are dropped too.
        return labels.filter {
            val splitResult = it.split("=")
            splitResult.size == 2 && splitResult.last().isNotBlank()
        }.joinToString("&")
    }

    fun trackAddAccountSuccessEvent(trackerSection: TrackerSection) {
        viewModelScope.launch(backgroundDispatcher) {
            // The count is read inside the coroutine, so it reflects the accounts at that moment.
            val numberOfAccounts = accountManager.getAccounts().size
            val pixelCode = installReferrerHelper.getInstallReferralPixelLabel()
            val label = combineLabels(
                source.value,
                ACCOUNT_ADDED_LABEL.format(numberOfAccounts),
                pixelCode,
            )
            tracker.callTracker(
                account.accountId.databaseId,
                trackerSection,
                label,
            )
        }
    }

    fun trackNotificationPermissionDialog(trackerSection: TrackerSection) {
        viewModelScope.launch(backgroundDispatcher) {
            // If there are more than one account than the user added the account from settings, if not it was from the install
            val notificationPermissionSource = if (accountManager.getAccounts().size > 1) "settings" else "install"
            tracker.callTracker(
                account.accountId.databaseId,
                trackerSection,
                "source=$notificationPermissionSource",
            )
        }
    }

    // Shows progress and activates the step; the host callbacks hide the progress again
    fun activateFeature(loginWizardStep: LoginWizardStep) {
        // Balanced by the decrement in whichever host callback ends this activation, including
        // showError on the catch path.
        EspressoIdlingResource.increment()
        // Set with value, so this must run on the main thread; the callbacks use postValue and can
        // be called from any thread.
        progressLiveData.value = Event(SHOW_PROGRESS)

        try {
            loginWizardStep.onPositiveClickedAndPermissionsAreGranted()
        } catch (exception: Exception) {
            Timber.d(exception, "Error happened during contacts initialisation")
            showError(resources.getString(R.string.login_wizard_error_login_generic))
        }
    }

    /**
     * Success path: hide progress, release Espresso, then notify the UI that the step is active.
     */
    override fun onActivated() {
        progressLiveData.postValue(Event(HIDE_PROGRESS))
        EspressoIdlingResource.decrement()
        activatedLiveData.postValue(Event(ACTIVATION_SUCCESSFUL))
    }

    override fun showError(errorMessage: String) {
        progressLiveData.postValue(Event(HIDE_PROGRESS))
        EspressoIdlingResource.decrement()
        errorMessageLiveData.postValue(Event(errorMessage))
    }

    /**
     * The step asks the host to request the notification permission; progress is hidden first so
     * the dialog isn't covered.
     */
    override fun askAndroid13NotificationPermission() {
        progressLiveData.postValue(Event(HIDE_PROGRESS))
        EspressoIdlingResource.decrement()
        askNotificationPermissionLiveData.postValue(Event(Unit))
    }

    fun updateWizardShownTime() {
        loginWizardHelper.updateWizardShownTime()
    }

    companion object {
        /**
         * Booleans carried inside the progress and activation Events.
         */
        private const val HIDE_PROGRESS = false
        private const val SHOW_PROGRESS = true
        private const val ACTIVATION_SUCCESSFUL = true
        private const val ACCOUNT_ADDED_LABEL = "accountadded=r%s"
    }
}
