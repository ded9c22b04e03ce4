/*
 * Builds a plain-text diagnostic report for user feedback from blank-line-separated sections: app
 * and Play Services data, subscription and traffic-control backoff state, device and system
 * properties, per-account settings, app settings, a timestamp and the outbox mail count.
 * getFeedbackText gathers everything on the injected dispatcher, joins the sections and turns each
 * newline into an HTML <br> tag. One shared preference flag controls whether the account and
 * app-settings sections have content. getFeedbackTextBlocking gives the same result to callers
 * that are not coroutines.
 */
package com.meltarix.portal.ui.compose

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.webkit.WebView
import androidx.core.app.NotificationManagerCompat
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.ads.inboxad.SmartCategoriesForInboxAdProvider
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.cocosconfig.CocosBucketProvider
import com.meltarix.portal.core.restmail.RESTPushRegistrar
import com.meltarix.portal.helper.VersionCodeProvider
import com.meltarix.portal.helper.versionhistory.PrefsAppVersionHistoryFactory
import com.meltarix.portal.mail.R
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.manager.TrafficControlPreferencesWrapper
import com.meltarix.portal.network.interceptor.TrafficControlInterceptor
import com.meltarix.portal.oneinbox.OneInboxSupportProvider
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * All collaborators are injected. coroutineDispatcher is internal rather than private, and it sets
 * the thread every report is built on.
 */
class FeedbackBuilder @Inject constructor(
    private val context: Context,
    private val versionCodeProvider: VersionCodeProvider,
    private val preferences: Preferences,
    private val cocosBucketProvider: CocosBucketProvider,
    private val deleteDraftDialogPreferences: DeleteDraftDialogPreferences,
    private val confirmDeletePreferences: ConfirmDeletePreferences,
    private val payMailManager: PayMailManager,
    private val smartCategoriesForInboxAdProvider: SmartCategoriesForInboxAdProvider,
    private val trafficControlPreferencesWrapper: TrafficControlPreferencesWrapper,
    private val outboxRepo: OutboxRepo,
    internal val coroutineDispatcher: CoroutineDispatcher,
    private val oneInboxSupportProvider: OneInboxSupportProvider
) {

    /**
     * Maps a flag to the localized enabled or disabled string, so values follow the device
     * language while fixed labels such as "Brand" stay in English.
     */
    private fun Boolean.boolToString(): String {
        val id = if (this) R.string.enabled else R.string.disabled
        return context.getString(id)
    }

    /**
     * Writes one block per entry of preferences.availableAccounts under a single "-- Accounts --"
     * header. With no accounts, only the header remains.
     */
    private suspend fun getAccountSpecificInformation(): String {
        val builder = StringBuilder()
        builder.append("\n-- Accounts --\n")
        for (account in preferences.availableAccounts) {
            builder.writeSettingsForAccount(account)
        }
        return builder.toString()
    }

    /**
     * Appends one account as "email: { ... }" with each inner line indented by two spaces.
     * Optional lines resolve to empty strings and are removed after indenting, so missing data
     * leaves no blank gaps.
     */
    private suspend fun StringBuilder.writeSettingsForAccount(account: Account) {
        val testgroup = account.testgroupString
        val externalLabel = context.getString(R.string.account_settings_switch_external_media_title)
        // The account flag is negated before display, so enabled here means
        // isLoadExternalContentEnabled is false.
        val externalValue = !account.isLoadExternalContentEnabled
        val emailSyncLabel = context.getString(R.string.account_settings_email_sync_label)
        val emailSyncValue = account.isUsingPush
        // This line is produced only when the flag is true, so when it appears it always reads as
        // enabled. Otherwise the empty string is dropped by the blank-line filter below.
        val trackAndTrace: String = if (account.isTrackAndTraceActive) {
            val trackAndTraceValue = account.isTrackAndTraceActive
            "Track and Trace: ${trackAndTraceValue.boolToString()}"
        } else {
            ""
        }
        // Same pattern as Track and Trace: the line exists only when the newsletter flag is true.
        val newsletter: String = if (account.isSmartInboxNewsletterActive) {
            val newsletterValue = account.isSmartInboxNewsletterActive
            "Newsletter: ${newsletterValue.boolToString()}"
        } else {
            ""
        }
        // A null or empty id yields an empty string, which the filter below removes.
        val obfuscatedUserIdForIAP: String = if (account.obfuscatedUserIdForIAP.isNullOrEmpty()) {
            ""
        } else {
            "IAP Id: ${account.obfuscatedUserIdForIAP}"
        }
        val accountId = account.mUuid
        val smartCategoriesAllowedToDisplayAds = smartCategoriesForInboxAdProvider.getSmartCategoriesAllowedToDisplayAds(accountId)
        // The testgroup is attached directly to the end of the categories line, with a trailing
        // newline. For example, categories printing as [A] and testgroup "G1" give the line "--
        // [A]G1", followed by an empty line that the filter drops.
        val testgroupFinal = if (testgroup.isNotEmpty()) "$testgroup\n" else ""
        val oneInboxSupport = oneInboxSupportProvider.isSupported(account).boolToString()
        // replaceIndent strips the common source indentation and prefixes every line with two
        // spaces. Lines that are blank after trimming, including those from empty optional values,
        // are then removed before the lines are rejoined with newlines.
        val text = """
            Brand: ${account.euebrand}
            $externalLabel: ${externalValue.boolToString()}
            $emailSyncLabel: ${emailSyncValue.boolToString()}
            $trackAndTrace
            $newsletter
            $obfuscatedUserIdForIAP
            categories to display ads:
            -- $smartCategoriesAllowedToDisplayAds$testgroupFinal
            OneInbox: $oneInboxSupport
        """.replaceIndent("  ").split("\n").filter { it.trim().isNotEmpty() }.joinToString(separator = "\n")
        append("${account.email}: {\n$text\n}\n\n")
    }

    /**
     * Blocks the calling thread with runBlocking until getFeedbackText completes, so it waits on
     * every preference, repository and system lookup.
     */
    fun getFeedbackTextBlocking(): String = runBlocking { getFeedbackText() }

    /**
     * Every lookup runs on coroutineDispatcher. The finished text uses <br> in place of each
     * newline, so callers receive HTML-style line breaks.
     */
    suspend fun getFeedbackText(): String = withContext(coroutineDispatcher) {
        // A missing "feedback_settings" entry counts as true, so the account and app-settings
        // sections are included by default.
        val isSettingsEnabled = context.getSharedPreferences("GeneralPreferencePreferences", Context.MODE_PRIVATE).getBoolean("feedback_settings", true)
        val gapiAvailability = GoogleApiAvailability.getInstance()
        val appVersionHistory = PrefsAppVersionHistoryFactory.appVersionHistoryInfo(context)
        val version = context.getString(R.string.feedback_version)
        val versionCode = versionCodeProvider.provideVersionCode()
        val extra = context.getString(R.string.feedback_version_extra)
        // The status is checked against the Play Services version the client library requires.
        // getErrorString then turns the code into a name, so the report shows a status name rather
        // than a number.
        val playServicesAvailable = gapiAvailability.isGooglePlayServicesAvailable(
            context,
            GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
        )
        val playServicesAvailabilityString = gapiAvailability.getErrorString(playServicesAvailable)

        // The push token is prefixed with the literal "urn:fcm:".
        val firebasePushPreferences = RESTPushRegistrar().firebasePushPreferences
        val fcmToken = "${"urn:fcm:"}${firebasePushPreferences.pushToken}"
        val isPayMailCustomer = payMailManager.isPayMailCustomer()
        val isAdFreeCustomer = payMailManager.isAdFreeCustomer()
        val versionHistory = appVersionHistory.versionHistory()
        val cocosBucket = cocosBucketProvider.bucket
        // Reads the current waiting duration and the remaining period until timeout for three
        // request types: mail headers, mail bodies and TRACKING2. Each is printed as the wrapper
        // returns it.
        val backoffDataMail =
            trafficControlPreferencesWrapper.getWaitingDuration(TrafficControlInterceptor.RequestType.MAIL_HEADERS)
        val backoffDataBody =
            trafficControlPreferencesWrapper.getWaitingDuration(TrafficControlInterceptor.RequestType.MAIL_BODY)
        val backoffDataTracking =
            trafficControlPreferencesWrapper.getWaitingDuration(TrafficControlInterceptor.RequestType.TRACKING2)
        val backoffResetTimeoutMail =
            trafficControlPreferencesWrapper.periodUntilTrafficControlTimeOut(TrafficControlInterceptor.RequestType.MAIL_HEADERS)
        val backoffResetTimeoutBody =
            trafficControlPreferencesWrapper.periodUntilTrafficControlTimeOut(TrafficControlInterceptor.RequestType.MAIL_BODY)
        val backoffResetTimeoutTracking =
            trafficControlPreferencesWrapper.periodUntilTrafficControlTimeOut(TrafficControlInterceptor.RequestType.TRACKING2)

        // Any exception while querying ActivityManager is logged and reported as "unknown" instead
        // of aborting the report. The WebView and power-save lookups below follow the same
        // pattern.
        val isBackgroundDataRestricted = try {
            val activityManager = context.getSystemService(ActivityManager::class.java)
            if (activityManager.isBackgroundRestricted) "yes" else "no"
        } catch (exception: Exception) {
            Timber.e(exception, "Cannot get background restriction status")
            "unknown"
        }

        // trimIndent removes the shared indentation and the first and last blank lines. One
        // leading empty line remains, which separates this section from the one before it in the
        // final text.
        val versionInfo = """

            ----
            $version: 9.21.2 ($versionCode) $extra

            -- Play Services --
            PS Status: $playServicesAvailabilityString
            FCM: $fcmToken

            -- Subscription --
            Paymail: $isPayMailCustomer
            AdFree: $isAdFreeCustomer

            -- Various --
            Version History: $versionHistory
            Cocos Bucket: $cocosBucket
            Backoff mail: $backoffDataMail
            Backoff body: $backoffDataBody
            Backoff tracking2: $backoffDataTracking
            Backoff ends mail: $backoffResetTimeoutMail
            Backoff ends body: $backoffResetTimeoutBody
            Backoff ends tracking2: $backoffResetTimeoutTracking
            IsRestrictedInBackground: $isBackgroundDataRestricted
            """.trimIndent()

        val apiString = context.getString(R.string.feedback_api)
        val api = Build.VERSION.SDK_INT
        val deviceString = context.getString(R.string.feedback_device)
        // Device and model are concatenated without a separator, with the product in parentheses.
        val deviceInfo = "${Build.DEVICE}${Build.MODEL} (${Build.PRODUCT})"
        val systemString = context.getString(R.string.feedback_system)
        val system = "${System.getProperty("os.version")}(${Build.VERSION.INCREMENTAL})"

        val localeString = context.getString(R.string.feedback_locale)
        val locale = context.resources.configuration.locale

        // On failure the WebView field is an empty string. If no package is reported, both parts
        // read null, giving "null:null".
        val webViewInfo = try {
            val webViewPackage = WebView.getCurrentWebViewPackage()
            "${webViewPackage?.packageName}:${webViewPackage?.versionName}"
        } catch (exception: Exception) {
            Timber.e(exception, "Cannot get version of Android System WebView")
            ""
        }
        val powerSaveMode = try {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            if (powerManager.isPowerSaveMode) "on" else "off"
        } catch (exception: Exception) {
            Timber.e(exception, "Cannot get if power save mode is turned on")
            "unknown"
        }
        val notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        // Reads the global always-finish-activities setting, with -1 when it is not set, so the
        // AFA line tells unset apart from 0 and 1.
        val activitiesFinishValue = Settings.Global.getInt(
            context.contentResolver,
            Settings.Global.ALWAYS_FINISH_ACTIVITIES,
            -1
        )
        // Adds the device's ANDROID_ID to this section, next to the build and locale data.
        val deviceId = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )

        val deviceInformationWithPrivateData = """

            -- Device --
            $apiString: $api
            $deviceString: $deviceInfo
            $systemString: $system
            $localeString: $locale
            Webview: $webViewInfo
            PowerSaveMode: $powerSaveMode
            Notifications enabled: $notificationsEnabled
            AFA: $activitiesFinishValue
            Device identifier: $deviceId
            """.trimIndent()

        // The flag read above gates both this section and the app-settings section. When it is
        // off, each becomes an empty string, which leaves only a blank line in the result.
        val accountSettings = if (isSettingsEnabled) getAccountSpecificInformation() else ""

        // Both confirmation flags default to true when never stored, so a fresh install reports
        // both as enabled.
        val settings = if (isSettingsEnabled) {
            val settingsScreenshot = context.getString(R.string.setting_screenshot_title)
            val settings_screenshot_value = MailApplication.screenshotsEnabled.boolToString()

            val settings_delete_confirmation = context.getString(R.string.settings_mail_delete_confirmation_title)
            val settings_delete_confirmation_value =
                confirmDeletePreferences.prefs.getBoolean("show_delete_confirmation", true).boolToString()


            val settings_draft_delete_confirmation = context.getString(R.string.settings_draft_delete_confirmation_title)
            val settings_draft_delete_confirmation_value =
                deleteDraftDialogPreferences.prefs.getBoolean("show_delete_draft_confirmation", true).boolToString()

            """

                -- App Settings --
                $settingsScreenshot: $settings_screenshot_value
                $settings_delete_confirmation: $settings_delete_confirmation_value
                $settings_draft_delete_confirmation: $settings_draft_delete_confirmation_value
                """.trimIndent()
        } else {
            ""
        }


        // The date is formatted in the default locale with dots as time separators. The raw epoch
        // milliseconds from date.time are appended after " - ", so the report holds both a
        // readable and an exact value.
        val date = Date()
        val timestamp = SimpleDateFormat("dd.MM.yyyy HH.mm.ss", Locale.getDefault()).format(date)
        val timestampAndNanos = "$timestamp - ${date.time}"
        val timeTag = "-- Timestamp --"

        val timestampInfo = """

            $timeTag
            $timestampAndNanos
            """.trimIndent()

        // Outbox mail count
        val outboxCountText = withContext(coroutineDispatcher) {
            // -1 is passed as the fallback. Both -1 and -100 are treated as having no specific
            // account and fall back to defaultAccount.
            val accountAlias = preferences.getLastUsedAccountId(-1)
            val lastUsedAccount = if (accountAlias in listOf(-1L, -100L)
            ) {
                preferences.defaultAccount
            } else {
                preferences.getAccount(accountAlias)
            }
            // If no account is found, the id -1 goes to outboxRepo, and the section shows however
            // many mails getMails returns for it.
            val id = lastUsedAccount?.accountId ?: -1L
            val mails = outboxRepo.getMails(id)
            val outboxHeader = "-- Outbox mail count --"
            """

            $outboxHeader
            ${mails.size}
            """.trimIndent()
        }

        """

        $versionInfo
        $deviceInformationWithPrivateData
        $accountSettings
        $settings
        $timestampInfo
        $outboxCountText
            """.trimIndent().replace("\n", "<br>")
    }
}
