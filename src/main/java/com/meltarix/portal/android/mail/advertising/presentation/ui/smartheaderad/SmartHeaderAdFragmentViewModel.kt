/*
 * Exposes a smart header ad for one account and mail sender as a state flow, emitting an ad only
 * while the account's remote config enables the feature and the ad store returns an ad for that
 * sender. init must be called before anything appears: it joins the config flow with the ad query
 * on the background dispatcher and writes each result into the mutable state. The track methods
 * run the ad's callbacks in the view model scope.
 */
package com.meltarix.portal.android.mail.advertising.presentation.ui.smartheaderad

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.SmartHeaderAdEntity
import com.meltarix.portal.android.mail.advertising.data.repository.inboxad.InboxAdsRepository
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.AdvertisingIdentityConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class SmartHeaderAdFragmentViewModel(
    val inboxAdsRepository: InboxAdsRepository,
    val remoteConfigsRepository: RemoteConfigsRepository,
    val accountManager: AccountManager,
    val backgroundDispatcher: CoroutineDispatcher,
    val timeRetriever: TimeRetriever,
    val tracker: Tracker
) : ViewModel() {

    /**
     * Starts null, so the UI shows no ad until the combined flow first emits.
     */
    val _smartHeaderAdFlow = MutableStateFlow<SmartHeaderAd?>(null)
    val smartHeaderAdFlow: StateFlow<SmartHeaderAd?> = _smartHeaderAdFlow

    val _isAdHidden = MutableStateFlow(false)
    val isAdHidden: StateFlow<Boolean> = _isAdHidden

    fun init(accountUuid: String, mailSenderId: String) {
        viewModelScope.launch {
            val isSmartHeaderAdEnabled = remoteConfigsRepository.getUserConfigFlow(
                userId = accountUuid,
                configClass = AdvertisingIdentityConfig::class
            ).map {
                it.isSmartHeaderAdEnabled
            }

            // The current time is read once when init runs, so this query keeps that fixed time
            // bound for as long as the collection lasts.
            val validAd = inboxAdsRepository.smartHeaderAdDao.getValidAdByMailSenderId(
                timeRetriever.currentTimeMillis(),
                mailSenderId
            ).flowOn(backgroundDispatcher)

            // combine waits until both flows have emitted once, then re-emits on any change. For
            // example, an enabled config with no ad gives null, and so does a disabled config with
            // an ad.
            combine(isSmartHeaderAdEnabled, validAd) { isEnabled, ad ->
                if (isEnabled && ad != null) {
                    // Builds the ad's display, click and delete callbacks from the repository,
                    // time source and tracker held here.
                    ad.toSmartHeaderAd(inboxAdsRepository, timeRetriever, tracker)
                } else {
                    null
                }
            }.flowOn(backgroundDispatcher).collectLatest {
                // collectLatest drops unfinished work for an older value, so the state holds the
                // newest combination.
                _smartHeaderAdFlow.value = it
            }
        }
    }

    fun trackAdDisplayed(ad: SmartHeaderAd) {
        viewModelScope.launch {
            ad.onDisplay()
        }
    }

    fun trackAdClicked(ad: SmartHeaderAd) {
        viewModelScope.launch {
            ad.onClick()
        }
    }

    fun trackAdDeleted(ad: SmartHeaderAd) {
        viewModelScope.launch {
            // Display tracking is reset before the delete callback runs, in this order inside one
            // coroutine.
            inboxAdsRepository.resetSmartHeaderAdDisplayTracking(ad.adId)
            ad.onDelete()
        }
    }
}

// Builds the UI model; display tracking also records the display in the repository.
private fun SmartHeaderAdEntity.toSmartHeaderAd(
    inboxAdsRepository: InboxAdsRepository,
    timeRetriever: TimeRetriever,
    tracker: Tracker
): SmartHeaderAd = SmartHeaderAd(
    adId = adId,
    mailSenderId = mailSenderId,
    title = sender,
    description = subject,
    textOnButton = preview,
    imageUrl = iconUrl,
    clickUrl = contentUrl,
    onDisplay = { inboxAdsRepository.trackSmartHeaderAdDisplayed(this, timeRetriever, tracker) },
    onDelete = { trackDeleteTrackingUrls(this, tracker) },
    onClick = { trackClickTrackingUrls(this, tracker) },
    openInApp = openInApp,
)
