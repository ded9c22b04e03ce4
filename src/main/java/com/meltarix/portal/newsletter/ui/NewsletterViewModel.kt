/*
 * Backs the newsletter web view screen: it supplies the page URL, user agent and extra request
 * headers, and exposes progress and error state as LiveData. Page load, back, destroy, feedback
 * and handshake events are forwarded to the tracker, with the current accountId attached.
 * preloadAndStoreMailMetadata loads a mail's metadata on the background dispatcher and opens the
 * mail details screen, falling back to a shared error path. All LiveData updates use postValue, so
 * they are safe from the background coroutine as well as the main thread.
 */
package com.meltarix.portal.newsletter.ui

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.newsletter.NewsletterWebViewModuleAdapter
import com.meltarix.portal.newsletter.tracking.NewsletterTracker
import com.meltarix.portal.newsletter.tracking.NewsletterTrackerSections
import com.meltarix.portal.newsletter.webview.NewsletterWebHandshakeStatus
import com.meltarix.portal.webview.WebAppHeaderProvider
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class NewsletterViewModel(
    private val newsletterWebViewPreferences: NewsletterWebViewPreferences,
    val newsletterWebViewModuleAdapter: NewsletterWebViewModuleAdapter,
    private val webAppHeaderProvider: WebAppHeaderProvider,
    private val backgroundDispatcher: CoroutineContext,
    private val newsletterTracker: NewsletterTracker,
    private val newsletterWebHandshakeStatus: NewsletterWebHandshakeStatus
) : ViewModel() {

    enum class ErrorType {
        ERROR_LOADING_MAIL_DETAILS
    }

    private val _showProgressBar = MutableLiveData(false)
    val showProgressBar: LiveData<Boolean> = _showProgressBar

    private val _showError = MutableLiveData<ErrorType>()
    val showError: LiveData<ErrorType> = _showError

    /**
     * -333L stays in place until the screen assigns an account; url and every tracking call read
     * whatever value is current.
     */
    var accountId: Long = -333L

    /**
     * requireNotNull turns a null URI from the adapter into an IllegalArgumentException when url
     * is read.
     */
    val url: String get() = requireNotNull(newsletterWebViewModuleAdapter.getNewsletterWebViewUri(accountId))

    val userAgent: String get() = webAppHeaderProvider.userAgent

    /**
     * A new map is built on each read, holding only the X-UI-APP header taken from the provider.
     */
    val additionalHeaders: Map<String, String> get() = HashMap<String, String>().apply {
        this[X_UI_APP_HEADER_KEY] = webAppHeaderProvider.xuiAppHeader
    }

    /**
     * Set by onBackPressed so onDestroyCalled does not record a second exit.
     */
    private var wasBackPressed = false

    fun preloadAndStoreMailMetadata(activity: Activity, mailUuid: String, onEmailMetadataLoaded: (String?) -> Unit) {
        _showProgressBar.postValue(true)
        // The coroutine runs on backgroundDispatcher, so onEmailMetadataLoaded and
        // startMailDetails are invoked from that context, not the main thread.
        viewModelScope.launch(backgroundDispatcher) {
            try {
                // A null result is turned into an exception so that missing metadata takes the
                // same error path as a failed load.
                newsletterWebViewModuleAdapter.preloadAndStoreMailMetadata(mailUuid, accountId, newsletterTracker)?.let {
                    newsletterTracker.onOpenMailDetail(it)
                    onEmailMetadataLoaded(it.mailUuid)
                    newsletterWebViewModuleAdapter.startMailDetails(activity, it)
                    _showProgressBar.postValue(false)
                } ?: throw IllegalStateException("No metadata available for mail")
            } catch (e: Throwable) {
                // Any throwable from the try block lands here, including one thrown by the
                // callback or by startMailDetails, so the callback is then invoked with null.
                onEmailMetadataLoaded(null)
                onMailDetailMetadataError(e)
            }
        }
    }

    fun onRequestPageFromUrl() {
        _showProgressBar.postValue(true)
        newsletterTracker.trackOnRequestPageFromUrl(accountId)
    }

    fun onPageFromUrlLoaded() {
        newsletterTracker.trackOnPageFromUrlLoaded(accountId)
        _showProgressBar.postValue(false)
    }

    /**
     * A null errorCode appears as "null" in the submitted exception's message.
     */
    fun onPageLoadingError(errorCode: Int?) {
        newsletterTracker.trackOnPageLoadingError(accountId, errorCode)
        newsletterWebViewModuleAdapter.submitExceptionToSentry(
            RuntimeException("Error loading webpage for newsletter with webview error code: $errorCode")
        )
        _showProgressBar.postValue(false)
    }

    fun onBackPressed() {
        newsletterTracker.trackOnExitScreen(accountId, NewsletterTrackerSections.NewsletterExitPaths.BACK_BUTTON)
        _showProgressBar.postValue(false)
        wasBackPressed = true
    }

    fun onDestroyCalled() {
        _showProgressBar.postValue(false)
        // Without a prior back press, the exit path cannot be determined, so it is tracked as
        // UNKNOWN.
        if (!wasBackPressed) {
            newsletterTracker.trackOnExitScreen(accountId, NewsletterTrackerSections.NewsletterExitPaths.UNKNOWN)
        }
    }

    /**
     * Hides the progress bar and posts ERROR_LOADING_MAIL_DETAILS so the screen can show the
     * failure after it has been tracked and submitted.
     */
    private fun onMailDetailMetadataError(error: Throwable){
        newsletterTracker.trackMailDetailMetadataError(accountId, error)
        newsletterWebViewModuleAdapter.submitExceptionToSentry(error)
        _showProgressBar.postValue(false)
        _showError.postValue(ErrorType.ERROR_LOADING_MAIL_DETAILS)
    }

    fun userDisableNewsletterWebView() {
        newsletterWebViewModuleAdapter.userDisableNewsletterWebview(accountId)
        newsletterTracker.trackOnNewsletterWebViewUserDisabled(accountId)
    }

    fun trackFeedbackDialogShown() {
        newsletterTracker.trackOnNewsletterWebViewFeedbackDialogShown(accountId)
    }

    fun trackFeedbackClicked() {
        newsletterTracker.trackOnFeedbackClicked(accountId)
    }

    fun trackHandshakeError() {
        newsletterTracker.trackOnHandshakeErrorOccured(accountId)
    }

    fun setNewsletterHandshakeStatusToFailed() {
        // Only marks the handshake as failed; tracking that failure is left to a separate call to
        // trackHandshakeError.
        newsletterWebHandshakeStatus.setNewsletterHandshakeFailed(true)
    }

    companion object {
        private const val X_UI_APP_HEADER_KEY = "X-UI-APP"
    }
}
