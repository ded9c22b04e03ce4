package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class MailListFragmentViewModel : ViewModel() {

    fun handleFallBack(failedUuid: String) {
        viewModelScope.launch {
            bannerAdsRepository.enableFallback(failedUuid)
        }
    }

    fun handleInterstitialAdOnMailViewActivityResult(accountId: AccountId) {
        viewModelScope.launch {
            val gateway = interstitialApi.interstitialGateway
            if (gateway.interstitialFactory.isInterstitialEnabledAndNotAdFree(accountId)) {
                shouldShowInterstitial = true
            }
        }
    }

    /**
     * Passing CoroutineExceptionHandler as the key is what makes the coroutine machinery use this
     * element as the handler for uncaught failures.
     */
    private class AdLoadExceptionHandler(
        key: CoroutineContext.Key<*>,
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception, "Error while loading ads")
        }
    }

    private fun initAdLoadedFlow() {
        // collectLatest cancels a collectMailList still running when a new ad-load signal arrives,
        // so only the newest signal rebuilds the list. Errors are logged by the handler instead of
        // crashing, but collection then stops.
        viewModelScope.launch(AdLoadExceptionHandler(CoroutineExceptionHandler)) {
            programmaticInboxAdLoaderWrapper.pibaFallbackHandler.adLoadFinished.collectLatest {
                collectMailList(
                    accountId = accountId,
                    accountUuid = mailListModuleAdapter.getAccountUuid(accountId),
                    mailList = mailList,
                    filters = filters.getFor(mailList),
                )
            }
        }
    }

    private class EndlessAdLoadExceptionHandler(
        key: CoroutineContext.Key<*>,
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception, "Error while loading ads")
        }
    }

    private fun initEndlessAdLoadedFlow() {
        // One handler serves both launches. viewModelScope uses a SupervisorJob, so one collector
        // failing does not cancel the other.
        val exceptionHandler = EndlessAdLoadExceptionHandler(CoroutineExceptionHandler)

        viewModelScope.launch(exceptionHandler) {
            programmaticInboxAdLoaderWrapper.pibaFallbackHandler.endlessPibaLoaded.collect { position ->
                // Request a refresh of the mail list
                refreshMailListFlow.emit(position)
            }
        }

        viewModelScope.launch(exceptionHandler) {
            // If no current entry matches failedUuid, the event is ignored. If several match, only
            // the first key found is handled.
            programmaticInboxAdLoaderWrapper.pibaFallbackHandler.endlessPibaFallBack.collect { (failedUuid, fallbackUuid) ->
                // Find the position of this failed ad by checking the current map
                val position = _endlessAdsLoadedFlow.value
                    .filterValues { value -> (value as? MailListContentItem)?.uuid == failedUuid }
                    .keys
                    .firstOrNull()

                if (position != null) {
                    // An empty fallbackUuid means no fallback is available.
                    if (fallbackUuid.isNotEmpty()) {
                        // Load and display fallback ad at the same position
                        loadAndDisplayFallbackEndlessIba(
                            position = position as Int,
                            failedUuid = failedUuid,
                            fallbackUuid = fallbackUuid
                        )
                    } else {
                        // No fallback available - remove the failed ad
                        _endlessAdsLoadedFlow.update { map ->
                            map.toMutableMap().apply { remove(position) }
                        }
                        Timber.d("EndlessIba: Removed failed ad at position $position (uuid: $failedUuid) - no fallback available")
                    }
                }
            }
        }
    }
}
