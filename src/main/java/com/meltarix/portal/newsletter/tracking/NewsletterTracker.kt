/*
 * Reports newsletter web view events to the injected Tracker, with one method per event, each
 * pairing the caller's account id with a fixed section from NewsletterTrackerSections. Events that
 * carry detail attach a key=value label built from the private prefixes in the companion, or null
 * when there is no detail. The nested OriginTracker does not use the tracker. It remembers how the
 * user entered the newsletter screen, caching the entry path in memory and persisting it to
 * private SharedPreferences so it survives process restarts.
 */
package com.meltarix.portal.newsletter.tracking

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.newsletter.MailClickedInfo
import com.meltarix.portal.newsletter.tracking.NewsletterTrackerSections.NewsletterEntryPaths
import com.meltarix.portal.newsletter.tracking.NewsletterTrackerSections.NewsletterExitPaths

class NewsletterTracker(private val tracker: Tracker) {

    /**
     * Reads from the store at most once per instance: after the first get, or after any set, the
     * cached originPath is returned without touching SharedPreferences.
     */
    class OriginTracker(context: Context) {

        var origin: NewsletterEntryPaths
            get() {
                if (originPath == null) {
                    originPath = retrieveEntryPoint()
                }
                // The non-null assertion holds because retrieveEntryPoint has a non-null return
                // type and its else branch covers every other stored value.
                return originPath!!
            }
            set(origin) {
                originPath = origin
                // Updates the cache before persisting, so later reads on this instance return the
                // new path even before the asynchronous apply() has written to disk.
                saveEntryPoint(origin)
            }

        private var originPath: NewsletterEntryPaths? = null
        private var sharedPreferences: SharedPreferences? = null

        init {
            sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        }

        // Unknown or missing stored values fall back to the navigation drawer
        private fun retrieveEntryPoint(): NewsletterEntryPaths {
            val origin = sharedPreferences?.getString(ORIGIN_KEY, null)
            val ONE_INBOX_HEADER_NAVIGATION = NewsletterEntryPaths.ONE_INBOX_HEADER_NAVIGATION
            return when (origin) {
                // Matches on the stored enum value string, not the enum name: for example,
                // "oneinbox_navigation" maps back to ONE_INBOX_HEADER_NAVIGATION.
                ONE_INBOX_HEADER_NAVIGATION.value -> ONE_INBOX_HEADER_NAVIGATION
                NewsletterEntryPaths.SMARTSERVICE_HEADER.value -> NewsletterEntryPaths.SMARTSERVICE_HEADER
                else -> NewsletterEntryPaths.NAV_DRAWER
            }
        }

        private fun saveEntryPoint(entryPoint: NewsletterEntryPaths) {
            // Stores the enum's value string, which is exactly what retrieveEntryPoint compares
            // against when reading it back.
            sharedPreferences?.edit()?.putString(ORIGIN_KEY, entryPoint.value)?.apply()
        }

        companion object {
            private const val SHARED_PREFERENCES_NAME = "NEWSLETTER_TRACKING_PREFERENCES"
            private const val ORIGIN_KEY = "origin"
        }
    }

    fun onOpenMailDetail(mailClickedInfo: MailClickedInfo) {
        // For messageId 42 and mailDate 99, the label becomes "mailId=42&mailDate=99".
        val mailId = MAIL_ID + mailClickedInfo.messageId
        val mailDate = MAIL_DATE + mailClickedInfo.mailDate
        val eventPosition = "$mailId&$mailDate"
        tracker.callTracker(
            mailClickedInfo.accountId,
            NewsletterTrackerSections.NLWV_MAILDETAIL_OPEN,
            eventPosition,
            emptyList(),
        )
    }

    fun trackOnRequestPageFromUrl(accountId: Long) {
        tracker.callTracker(accountId, NewsletterTrackerSections.NLWV_LOAD_REQUEST)
    }

    fun trackOnPageFromUrlLoaded(accountId: Long) {
        tracker.callTracker(accountId, NewsletterTrackerSections.NLWV_LOAD_FINISH)
    }

    /**
     * A null errorCode sends a null label, while 404 sends "errtype=404".
     */
    fun trackOnPageLoadingError(accountId: Long, errorCode: Int?) {
        tracker.callTracker(
            accountId,
            NewsletterTrackerSections.NLWV_LOAD_ERROR,
            getErrorTypeLabelOrNull(errorCode?.toString()),
            emptyList(),
        )
    }

    fun trackOnMetadataForMailDetailRequested(accountId: Long) {
        tracker.callTracker(accountId, NewsletterTrackerSections.NLWV_MAILDETAIL_DATA_REQUEST)
    }

    fun trackOnMetadataForMailDetailLoaded(accountId: Long) {
        tracker.callTracker(accountId, NewsletterTrackerSections.NLWV_MAILDETAIL_DATA_FINISH)
    }

    /**
     * Labels the error with the exception's canonical class name. That name is null for anonymous
     * and local classes, so such errors are reported without a label.
     */
    fun trackMailDetailMetadataError(accountId: Long, error: Throwable) {
        tracker.callTracker(
            accountId,
            NewsletterTrackerSections.NLWV_MAILDETAIL_DATA_ERROR,
            getErrorTypeLabelOrNull(error.javaClass.canonicalName),
            emptyList(),
        )
    }

    fun trackOnExitScreen(accountId: Long, exitPath: NewsletterExitPaths) {
        // For example, BACK_BUTTON yields the label "eventposition=back".
        val eventPosition = EVENT_POSITION + exitPath.value
        tracker.callTracker(accountId, NewsletterTrackerSections.NLWV_CLOSE, eventPosition, emptyList())
    }

    fun trackOnNewsletterWebViewUserDisabled(accountId: Long) {
        tracker.callTracker(accountId, NewsletterTrackerSections.NLWV_USER_DISABLED)
    }

    fun trackOnNewsletterWebViewFeedbackDialogShown(accountId: Long) {
        tracker.callTracker(accountId, NewsletterTrackerSections.NLWV_FEEDBACK_DIALOG_SHOWN)
    }

    fun trackOnFeedbackClicked(accountId: Long) {
        tracker.callTracker(accountId, NewsletterTrackerSections.NLWV_FEEDBACK_CLICKED)
    }

    fun trackOnHandshakeErrorOccured(accountId: Long) {
        tracker.callTracker(accountId, NewsletterTrackerSections.NLWV_HANDSHAKE_ERROR)
    }

    /**
     * Prefixes a non-null value with "errtype=" and passes null through unchanged, so both error
     * methods send no label when there is nothing to report.
     */
    private fun getErrorTypeLabelOrNull(errorType: String?): String? {
        return if (null != errorType) ERR_TYPE + errorType else null
    }

    companion object {

        const val UIVARIANT_NEWSLETTER_WEBVIEW = "uivariant=NLWV"
        const val TRACKING_INTERFACE_MMA = "mma"
        const val NEWSLETTER_WEBVIEW_VALUE = "NLWV"

        /**
         * These prefixes turn raw values into key=value labels; onOpenMailDetail joins two of them
         * with "&".
         */
        private const val ERR_TYPE = "errtype="
        private const val EVENT_POSITION = "eventposition="
        private const val MAIL_ID = "mailId="
        private const val MAIL_DATE = "mailDate="
    }
}
