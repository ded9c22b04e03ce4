/*
 * Sends tracking events and pixels to a list of tracker endpoints, and fires ad-tracking URLs.
 * Public calls return at once. Each one launches a coroutine on this class's own single-thread
 * dispatcher and resolves a TrackingAccountInfo through the module adapter. It then passes that
 * info to every endpoint in list order and calls TrackerCommon.spawnWorkerThread. Pixel hand-offs
 * share one Mutex, while logEvent skips it, and failures are logged through Timber instead of
 * reaching callers.
 */
package com.meltarix.portal.android.mail.tracking

import android.content.Context
import android.webkit.URLUtil
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.tracking.adtracker.AdTracker
import com.meltarix.portal.android.mail.tracking.adtracker.TrackerCommon
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking.endpoints.TrackerEndpoint
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.internal.closeQuietly
import timber.log.Timber

class CommonTracker(private val applicationContext: Context,
                    private val moduleAdapter: TrackingModuleAdapter,
                    private val trackerEndpoints: List<TrackerEndpoint>,
                    private val adTracker: AdTracker
) : Tracker, CoroutineScope {

    /**
     * Backed by one dedicated thread, so every coroutine launched here runs on it, interleaving
     * only at suspension points.
     */
    override val coroutineContext: CoroutineContext = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * Keeps the endpoint calls of two pixel submissions from interleaving, even when one of them
     * suspends partway through.
     */
    private val mutex = Mutex()

    override fun logEvent(accountId: AccountId?, event: AnalyticsEvent) {
        launch {
            try {
                val accountInfo = getAccountInfo(accountId)
                callTrackerInBackground(accountInfo, event)
            } catch (exception: Exception) {
                // Cancellation is rethrown so the coroutine ends as cancelled. Any other error,
                // including a failed account lookup, is only logged.
                when (exception) {
                    is CancellationException -> throw exception
                    else -> Timber.d(exception, "Can not call logEvent.")
                }
            }
        }
    }

    /**
     * Endpoints are called in list order, and an exception from one skips the rest and
     * spawnWorkerThread. IllegalArgumentException and cancellation propagate, so logEvent logs the
     * former at debug level.
     */
    internal suspend fun callTrackerInBackground(accountInfo: TrackingAccountInfo?,
                                                 event: AnalyticsEvent) {
        try {
            trackerEndpoints.forEach { endpoint ->
                endpoint.logEvent(accountInfo, event)
            }
            TrackerCommon.spawnWorkerThread(applicationContext)
        } catch (exception: Exception) {
            when (exception) {
                is IllegalArgumentException -> throw exception
                is CancellationException -> throw exception
                else -> Timber.w(exception, "Tracking-preparations failed -> caught")
            }
        }
    }

    @Deprecated("new method added, this method is deprecated")
    override fun callTracker(accountId: Long, section: HostTrackerSection, event: List<AdditionalTracking2Info>) {
        Timber.w("callTracker %s, %s", accountId, section)
        submitPixel(accountId, section, null, event)
    }

    @Deprecated("new method added, this method is deprecated")
    override fun callTracker(accountId: Long, section: HostTrackerSection, actionTitle: String?, event: List<AdditionalTracking2Info>) {
        Timber.v("callTracker %s, %s, %s", accountId, section, actionTitle)
        submitPixel(accountId, section, actionTitle, event)
    }

    override fun callAccountIndependentTracker(section: HostTrackerSection, event: List<AdditionalTracking2Info>) {
        submitPixel(section, null, event)
    }

    override suspend fun trackCustomUrl(url: String?) {
        try {
            // isValidUrl is false for null, so URI(url) below only ever receives a non-null
            // string.
            if (URLUtil.isValidUrl(url)) {
                // Any response is closed at once because only the request matters, and
                // closeQuietly ignores errors on close.
                adTracker.trackingSender.send(adTracker.httpClientProvider, adTracker.requestBuilderProvider, adTracker.cookieStore, URI(url))?.closeQuietly()
                Timber.d("AdTracker: success for $url")
            } else {
                Timber.d("AdTracker: url is null or invalid: $url")
            }
        } catch (exception: IOException) {
            // Only IOException and URISyntaxException are caught here. Other exceptions from send
            // reach the caller of this suspend function.
            Timber.e(exception, "AdTracker failed for $url")
        } catch (exception: URISyntaxException) {
            Timber.e(exception, "AdTracker failed for $url")
        }
    }

    override fun callAccountIndependentTracker(section: TrackerSection, actionTitle: String?, event: ArrayList<AdditionalTracking2Info>) {
        submitPixel(section, actionTitle, event)
    }

    override fun callTracker(accountId: AccountId, section: HostTrackerSection, event: List<AdditionalTracking2Info>) {
        Timber.w("callTracker %s, %s", accountId.uuid, section)
        submitPixel(accountId, section, null, event)
    }

    override fun callTracker(accountId: AccountId, section: HostTrackerSection, actionTitle: String?, event: List<AdditionalTracking2Info>) {
        Timber.v("callTracker %s, %s, %s", accountId.uuid, section, actionTitle)
        submitPixel(accountId, section, actionTitle, event)
    }

    @Deprecated("new method added, this method is deprecated")
    override fun submitPixel(accountId: Long, trackerSection: HostTrackerSection, label: String?, tracking2Info: List<AdditionalTracking2Info>) {
        launch {
            try {
                val accountInfo = when {
                    // A positive id looks up that account. An id such as 0 or -1 falls back to the
                    // default account only if app info reports at least one account, and otherwise
                    // yields null. A null info is still sent to the endpoints.
                    accountId > 0L -> moduleAdapter.getTrackingAccountInfo(accountId)
                    // -100 selects the last used account
                    accountId == -100L -> moduleAdapter.getLastUsedAccountInfo()
                    moduleAdapter.getAppInfo()?.hasAtLeastOneAccount == true -> moduleAdapter.getDefaultTrackingAccountInfo()
                    else -> null
                }
                // The account lookup runs before the lock, so a slow lookup does not hold up other
                // submissions.
                mutex.withLock { callTrackerInBackground(accountInfo, trackerSection, label, tracking2Info) }
            } catch (exception: Exception) {
                Timber.d(exception, "Can not call tracker.")
            }
        }
    }

    override fun submitPixel(trackerSection: HostTrackerSection, label: String?, tracking2Info: List<AdditionalTracking2Info>) {
        launch {
            try {
                // With no accounts, the endpoints receive null here instead of any account.
                val accountInfo = if (moduleAdapter.getAppInfo()?.hasAtLeastOneAccount == true) moduleAdapter.getLastUsedAccountInfo() else null
                mutex.withLock { callTrackerInBackground(accountInfo, trackerSection, label, tracking2Info) }
            } catch (exception: Exception) {
                Timber.d(exception, "Can not call tracker.")
            }
        }
    }

    override fun submitPixel(accountId: AccountId?, trackerSection: HostTrackerSection, label: String?, tracking2Info: List<AdditionalTracking2Info>) {
        launch {
            try {
                val accountInfo = getAccountInfo(accountId)
                mutex.withLock { callTrackerInBackground(accountInfo, trackerSection, label, tracking2Info) }
            } catch (exception: Exception) {
                Timber.d(exception, "Can not call tracker.")
            }
        }
    }

    /**
     * A null id gives null, and the unified-account uuid maps to the last used account. The
     * literal "missingAccountUuid" falls back to the default account only when an account exists,
     * and every other uuid is looked up directly.
     */
    private suspend fun getAccountInfo(accountId: AccountId?) = when {
        accountId == null -> null
        accountId.uuid == "com.meltarix.portal.ui.database.MailProvider.unified_account" -> moduleAdapter.getLastUsedAccountInfo()
        accountId.uuid == "missingAccountUuid" -> if (moduleAdapter.getAppInfo()?.hasAtLeastOneAccount == true) moduleAdapter.getDefaultTrackingAccountInfo() else null
        else -> moduleAdapter.getTrackingAccountInfo(accountId.uuid)
    }

    /**
     * Same loop as the event hand-off, but only IllegalArgumentException is rethrown, for
     * submitPixel to log at debug level. Everything else is logged here as a warning.
     */
    private suspend fun callTrackerInBackground(trackingAccountInfo: TrackingAccountInfo?,
                                                section: HostTrackerSection,
                                                actionTitle: String?,
                                                event: List<AdditionalTracking2Info>) {
        try {
            trackerEndpoints.forEach { endpoint ->
                endpoint.submitPixel(trackingAccountInfo, section, actionTitle, event)
            }
            TrackerCommon.spawnWorkerThread(applicationContext)
        } catch (exception: Exception) {
            when (exception) {
                is IllegalArgumentException -> throw exception
                else -> Timber.w(exception, "Tracking-preparations failed -> caught")
            }
        }
    }
}
