/*
 * Turns a choice of account into a page address published on urlLiveData. The account setter,
 * handleTANUrl and handleActivationUrl each look up an Account and pass it to openPage. When no
 * account is found, the setter raises the error event and the two link handlers hand the link to
 * startBrowserLiveData. openPage records the account for tracking and closes the screen when
 * POST_AVISE is off; otherwise it fetches the token off the main thread and builds the address
 * with campaign. For that reason campaign has to be set before any of the three entry points is
 * called.
 */
package com.meltarix.portal.ui.post

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mail.mobile.android.mail.R
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.util.viewmodel.Event
import com.meltarix.portal.webview.WebAppHeaderProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Opens the post-avise web page for one account: the page's address carries a one-time token of
 * that account, so the page is logged in. The account comes from the screen's intent, from the
 * mail address of a TAN link, or from the brand of an activation link.
 */
internal class PostAviseWebviewViewModel(
    private val postAviseWebpageUrlManager: PostAviseWebpageUrlManager,
    private val preferences: Preferences,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val ottProvider: OTTProvider,
    private val ioDispatcher: CoroutineDispatcher,
    private val tracker: Tracker,
    private val featureManager: FeatureManager,
    private val postAviseAccountBrandMatcher: PostAviseAccountBrandMatcher,
    private val identityRepo: IdentityRepo,
    private val webAppHeaderProvider: WebAppHeaderProvider,
) : ViewModel() {

    private val _urlLiveData = MutableLiveData<String>()
    val urlLiveData: LiveData<String> = _urlLiveData
    private val _showProgressDialogLiveData = MutableLiveData<Boolean>()
    val showProgressDialogLiveData: LiveData<Boolean> = _showProgressDialogLiveData
    private val _startBrowserLiveData = MutableLiveData<String>()
    val startBrowserLiveData: LiveData<String> = _startBrowserLiveData
    private val _closeLiveData = MutableLiveData<Unit>()
    val closeLiveData: LiveData<Unit> = _closeLiveData
    private val _errorEventLiveData = MutableLiveData<Event<String>>()
    val errorEventLiveData: LiveData<Event<String>> = _errorEventLiveData

    /**
     * The X-UI-APP value is read from the header provider on each access, not stored.
     */
    val additionalWebViewHeaders: Map<String, String>
        get() = mapOf(HEADER_X_UI_APP to webAppHeaderProvider.xuiAppHeader)

    /**
     * Read when the page address is built and on every tracking call, so it belongs in place
     * before an account is chosen.
     */
    var campaign: String = ""
    var accountUuid: String? = null
        private set
    /**
     * Null until openPage runs, in which case the account getter returns -1 and callTracker sends
     * nothing.
     */
    private var accountId: Long? = null

    /** Setting the account id loads the page for that account. */
    var account: Long
        get() = accountId ?: -1
        set(value) {
            // An unknown id only raises the error event; the account chosen earlier, if any, stays
            // recorded.
            val found = preferences.getAccount(value)
            if (found == null) {
                onError()
            } else {
                openPage(found)
            }
        }

    fun getUserAgent(): String = webAppHeaderProvider.userAgent

    fun callTracker(section: HostTrackerSection, label: String? = null) {
        val id = accountId ?: return
        tracker.callTracker(
            id,
            section,
            listOf(UserInteractionInfo(componentPath = campaign, componentLabel = label, componentVariant = PostAviseWebviewActivity.CURRENT_VARIANT))
        )
    }

    /** A TAN link names the mail address: the account that holds it opens the page. */
    fun handleTANUrl(url: String) {
        val emailAddress = postAviseWebpageUrlManager.getEmailAddress(url)
        viewModelScope.launch {
            // Identities are read on ioDispatcher, and the first address that matches, ignoring
            // case, gives the account id.
            val accountIdForAddress = withContext(ioDispatcher) {
                identityRepo.getComposeIdentities().firstOrNull { it.address.equals(emailAddress, ignoreCase = true) }?.accountId
            }
            // An identity whose account preferences no longer return falls through to matching the
            // accounts' own addresses.
            val found = accountIdForAddress?.let { preferences.getAccount(it) }
                ?: preferences.getAccounts().firstOrNull { it.email.equals(emailAddress, ignoreCase = true) }
            if (found == null) {
                // The address is not one of this app's accounts: the link opens in the browser.
                _startBrowserLiveData.value = url
            } else {
                openPage(found)
            }
        }
    }

    /** An activation link names no account: the account of the link's brand opens the page. */
    fun handleActivationUrl(url: String) {
        val found = postAviseAccountBrandMatcher.findAccount(url, preferences.getAccounts())
        if (found == null) {
            _startBrowserLiveData.value = url
        } else {
            openPage(found)
        }
    }

    private fun openPage(account: Account) {
        accountId = account.id
        accountUuid = account.uuid
        // The account is recorded before this check, so a closed screen still keeps accountId and
        // accountUuid for tracking.
        if (!featureManager.isFeatureActivatedForAccount(account, FeatureEnum.POST_AVISE)) {
            _closeLiveData.value = Unit
            return
        }
        _showProgressDialogLiveData.value = true
        // viewModelScope runs on the main thread, so only the token fetch is moved to
        // ioDispatcher, and the LiveData values below are set directly.
        viewModelScope.launch {
            try {
                val oneTimeToken = withContext(ioDispatcher) { ottProvider.provideOneTimeToken(account) }
                val baseUrl = mailCommunicatorProvider.applicationContext.getString(R.string.post_avise_url)
                _urlLiveData.value = postAviseWebpageUrlManager.createUrl(baseUrl, oneTimeToken, campaign)
            } catch (e: Exception) {
                Timber.e(e, "Could not get a one-time token for the post-avise page")
                onError()
            } finally {
                _showProgressDialogLiveData.value = false
            }
        }
    }

    /**
     * The message is a string resource read through the communicator provider's application
     * context.
     */
    private fun onError() {
        _errorEventLiveData.value = Event(mailCommunicatorProvider.applicationContext.getString(R.string.post_avise_error))
    }

    private companion object {
        const val HEADER_X_UI_APP = "X-UI-APP"
    }
}
