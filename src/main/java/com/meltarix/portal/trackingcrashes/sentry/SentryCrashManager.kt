/*
 * Reports crashes to Sentry. register() initialises the SDK and filters breadcrumbs. Just before
 * each event is sent, it stores the time of fatal events and adds tags, extras, device, app and
 * user data through the two builder helpers. submitHandledCrash() sends caught exceptions only
 * when the config enables it, skipping cancellation exceptions and anything the throttling
 * rejects. hasCrashedSince() reads the fatal time stored in shared preferences, and only the
 * callback set up in register() updates that value.
 */
package com.meltarix.portal.trackingcrashes.sentry

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings

import com.meltarix.portal.android.lib.sentrythrottling.SentryThrottling
import com.meltarix.portal.android.lib.util.TimeProvider
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock
import com.meltarix.portal.util.ExceptionUtil

import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroid

import timber.log.Timber

class SentryCrashManager(
    private val context: Context,
    private val timeProvider: TimeProvider,
    private val defaultSharedPreferences: SharedPreferences,
    private val sentryThrottling: SentryThrottling,
    private val sentryCustomEventBuilderHelper: SentryCustomEventBuilderHelper,
    private val sentryEventBuilderHelper: SentryEventBuilderHelper,
    private val configBlock: CrashTrackingConfigBlock
) : CrashManager {

    override fun submitHandledCrash(throwable: Throwable, description: String?) {
        // Cancellation exceptions are not reported as handled crashes.
        if (configBlock.isHandledCrashReportingEnabled() && !ExceptionUtil.isCancellationException(throwable)) {
            // Throttling decides whether the event may be sent and supplies its id. Kotlin's
            // toString() passes a null description as the text "null".
            val (sentryEventId, eventCanBeSent) = sentryThrottling.captureEvent(throwable, description.toString())
            if (eventCanBeSent) {
                Sentry.captureEvent(SentryHelper.createSentryEvent(throwable, description, sentryEventId))
            }
        } else if (!configBlock.isHandledCrashReportingEnabled()) {
            Timber.i("Handled crash reporting is disabled, dropping $throwable")
        }
    }

    override fun register() {
        SentryAndroid.init(context) { options ->
            SentryHelper.setOptions(configBlock.getSentryConfig(), options)

            // enrichEvent sets this same version name again on each event.
            options.release = sentryCustomEventBuilderHelper.getVersionNameTag()

            options.beforeBreadcrumb = SentryOptions.BeforeBreadcrumbCallback { breadcrumb, _ ->
                if (SentryHelper.shouldDropBreadcrumb(breadcrumb)) null else breadcrumb
            }

            // Runs on every event and never returns null, so no event is dropped here. The crash
            // time is stored before the helpers modify the event.
            options.beforeSend = SentryOptions.BeforeSendCallback { event, _ ->

                storeLastCrashTime(event)

                // helps building sentry event with multiple properties
                sentryEventBuilderHelper.helpBuildingEvent(event)

                // enrich event with custom information
                sentryCustomEventBuilderHelper.enrichEvent(event, getDeviceIdentifier())

                event
            }
        }
    }

    private fun storeLastCrashTime(event: SentryEvent) {
        // Only FATAL events update the stored time. commit() writes it synchronously.
        if (event.level == SentryLevel.FATAL) {
            defaultSharedPreferences
                .edit()
                .putLong(PREF_LAST_CRASH_TIME, System.currentTimeMillis())
                .commit()
        }
    }

    override fun deregister() {
        Sentry.close()
    }

    override fun addBreadcrumb(breadcrumb: GenericBreadcrumb) {
        Sentry.addBreadcrumb(SentryHelper.convertBreadcrumb(breadcrumb))
    }

    @SuppressLint("HardwareIds")
    override fun getDeviceIdentifier(): String? {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    override fun hasCrashedSince(timeInMillis: Long): Boolean {
        val lastCrashTime = defaultSharedPreferences.getLong(PREF_LAST_CRASH_TIME, 0)
        val durationToCheck = timeProvider.getCurrentTimeMillis() - timeInMillis

        // True when the last fatal crash is later than now minus timeInMillis. For example, now
        // 10000 and timeInMillis 3000 give 7000, so a crash stored at 8000 counts. With nothing
        // stored, the default 0 gives false whenever now minus timeInMillis is zero or more.
        return lastCrashTime > durationToCheck
    }

    companion object {
        const val PREF_LAST_CRASH_TIME = "preference_crash_manager_last_crash_time"
    }
}
