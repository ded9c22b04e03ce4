/*
 * Translates the app's own tracking types into Sentry objects and configures the Sentry Android
 * SDK from a CrashTrackingConfig. convertBreadcrumb and createSentryEvent build objects that
 * callers hand to Sentry, using the private level and type maps. setOptions fills a
 * SentryAndroidOptions instance field by field. shouldDropBreadcrumb gives a filter verdict and
 * getNetworkTypeTag gives a tag string. The object holds no state, so its methods can be called in
 * any order.
 */
package com.meltarix.portal.trackingcrashes.sentry

import android.telephony.TelephonyManager
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.android.mail.commons.tracking.Level
import com.meltarix.portal.android.mail.commons.tracking.Type
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import io.sentry.Breadcrumb
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.timber.SentryTimberIntegration
import io.sentry.protocol.Message

object SentryHelper {
    /** Converts the Breadcrumb from a generic framework */
    fun convertBreadcrumb(genericBreadcrumb: GenericBreadcrumb): Breadcrumb {
        // The generic timestamp goes into the constructor, so the breadcrumb keeps the time it was
        // recorded rather than the time it was converted.
        val breadcrumb = Breadcrumb(genericBreadcrumb.timestamp)
        breadcrumb.level = mapGenericToSentryLevel(genericBreadcrumb.level)
        breadcrumb.type = mapGenericToSentryType(genericBreadcrumb.type)
        breadcrumb.message = genericBreadcrumb.message
        breadcrumb.category = genericBreadcrumb.category
        // Every entry of the generic data map is copied under the same key, and an empty map
        // leaves the breadcrumb without data.
        genericBreadcrumb.data.entries.forEach {
            breadcrumb.setData(it.key, it.value)
        }
        return breadcrumb
    }

    /**
     * The when covers every Type value and has no else branch, so adding a Type value breaks
     * compilation here until it gets a string. Type.HTTP becomes "http", which
     * shouldDropBreadcrumb matches.
     */
    private fun mapGenericToSentryType(type: Type): String =
        when (type) {
            Type.DEFAULT -> "default"
            Type.HTTP -> "http"
            Type.NAVIGATION -> "navigation"
            Type.USER -> "user"
        }

    /**
     * Handled exceptions are always reported at WARNING. The Sentry message text is the
     * throwable's message, which can be null.
     */
    fun createSentryEvent(throwable: Throwable, description: String?, eventCount: Long): SentryEvent {
        val sentryEvent = SentryEvent(throwable)
        val sentryMessage = Message()
        sentryMessage.message = throwable.message
        sentryEvent.message = sentryMessage
        sentryEvent.level = SentryLevel.WARNING

        // A null description adds neither the tag nor the extra, while a non-null one is stored in
        // both.
        description?.let {
            sentryEvent.setTag("description", it)
            sentryEvent.setExtra("HandledCrashDescription", description)
        }
        // eventCount is attached to every event, so a count of 3 becomes the extra
        // HandledCrashCount = 3.
        sentryEvent.setExtra("HandledCrashCount", eventCount)

        return sentryEvent
    }

    /**
     * CRITICAL has no Sentry level of the same name and maps to FATAL. The other four map by name.
     */
    private fun mapGenericToSentryLevel(level: Level): SentryLevel {
        return when (level) {
            Level.DEBUG -> SentryLevel.DEBUG
            Level.INFO -> SentryLevel.INFO
            Level.WARNING -> SentryLevel.WARNING
            Level.ERROR -> SentryLevel.ERROR
            Level.CRITICAL -> SentryLevel.FATAL
        }
    }

    fun setOptions(crashTrackingConfig: CrashTrackingConfig, options: SentryAndroidOptions) {
        options.dsn = crashTrackingConfig.sentryDsn
        // The environment is fixed to "live" and is not read from the config.
        options.environment = "live"
        options.setEnableUserInteractionTracing(crashTrackingConfig.tracing.userInteraction)
        options.setEnableAutoActivityLifecycleTracing(crashTrackingConfig.tracing.autoActivityLifecycle)
        // Error, profile and trace sampling use three separate rates, all taken from the config's
        // sampling group.
        options.sampleRate = crashTrackingConfig.sampling.error
        options.setProfilesSampleRate(crashTrackingConfig.sampling.profile)
        options.setTracesSampleRate(crashTrackingConfig.sampling.trace)
        options.setAttachScreenshot(crashTrackingConfig.attachment.screenshot)
        options.setAttachViewHierarchy(crashTrackingConfig.attachment.viewHierarchy)
        options.setEnableNetworkEventBreadcrumbs(crashTrackingConfig.breadcrumbs.networkEvent)
        options.setEnableActivityLifecycleBreadcrumbs(crashTrackingConfig.breadcrumbs.activityLifecycle)
        options.setEnableAppLifecycleBreadcrumbs(crashTrackingConfig.breadcrumbs.appLifecycle)
        options.setEnableSystemEventBreadcrumbs(crashTrackingConfig.breadcrumbs.systemEvent)
        options.setEnableAppComponentBreadcrumbs(crashTrackingConfig.breadcrumbs.appComponent)
        options.setEnableUserInteractionBreadcrumbs(crashTrackingConfig.breadcrumbs.userInteraction)

        // Timber logs at FATAL are sent as Sentry events, and logs at ERROR or above are recorded
        // as breadcrumbs.
        options.addIntegration(
            SentryTimberIntegration(SentryLevel.FATAL, SentryLevel.ERROR),
        )
    }

    /**
     * Returns true for any breadcrumb of type "http" or with category "Logcat" or "Timber". A null
     * category matches neither name.
     */
    fun shouldDropBreadcrumb(breadcrumb: Breadcrumb): Boolean =
        breadcrumb.type == "http" || listOf("Logcat", "Timber").contains(breadcrumb.category)

    /**
     * The checks run in order, so "no connection" wins over everything else and Wi-Fi wins over
     * mobile when both are reported.
     */
    fun getNetworkTypeTag(connectivityManagerWrapper: ConnectivityManagerWrapper): String =
        when {
            !connectivityManagerWrapper.isConnectedToInternet() -> "no_connection"
            connectivityManagerWrapper.hasWifi() -> "WIFI"
            connectivityManagerWrapper.hasMobileInternet() ->
                decodeMobileNetworkType(connectivityManagerWrapper.activeNetworkType)
            else -> "unknown"
        }

    /**
     * Only the listed GPRS, EDGE, CDMA, UMTS, HSPA-family and LTE codes are named. Any other code,
     * including NETWORK_TYPE_NR, yields "unknown".
     */
    private fun decodeMobileNetworkType(networkType: Int): String =
        when {
            is2gNetwork(networkType) -> "2G"
            is3gNetwork(networkType) -> "3G"
            networkType == TelephonyManager.NETWORK_TYPE_LTE -> "4G"
            else -> "unknown"
        }

    private fun is3gNetwork(type: Int): Boolean =
        type == TelephonyManager.NETWORK_TYPE_UMTS || isHsdpa(type)

    private fun is2gNetwork(type: Int): Boolean =
        type == TelephonyManager.NETWORK_TYPE_GPRS ||
            type == TelephonyManager.NETWORK_TYPE_EDGE ||
            type == TelephonyManager.NETWORK_TYPE_CDMA

    private fun isHsdpa(type: Int): Boolean =
        type == TelephonyManager.NETWORK_TYPE_HSDPA ||
            type == TelephonyManager.NETWORK_TYPE_HSPA ||
            type == TelephonyManager.NETWORK_TYPE_HSUPA ||
            type == TelephonyManager.NETWORK_TYPE_HSPAP
}
