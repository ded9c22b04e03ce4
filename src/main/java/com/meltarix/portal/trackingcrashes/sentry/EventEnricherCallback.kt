/*
 * Fills in each outgoing Sentry event before it is sent: the release name, device heap figures and
 * id, the app identifier, the user id, tags and extras. All inputs come through the customizer's
 * enricher, and registered contributors can add or override tags and extras. The event is changed
 * in place and always returned, so this callback never drops an event.
 */
package com.meltarix.portal.trackingcrashes.sentry

import android.provider.Settings
import android.telephony.TelephonyManager

import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageFormatter
import com.meltarix.portal.android.lib.digitalstorage.storageSizeOfNormalized
import com.meltarix.portal.android.lib.digitalstorage.toStorageSize

import io.sentry.Hint
import io.sentry.SentryEvent
import io.sentry.SentryOptions
import io.sentry.protocol.App
import io.sentry.protocol.Device
import io.sentry.protocol.User

import timber.log.Timber

internal class EventEnricherCallback(val customizer: SentryOptionsCustomizer) : SentryOptions.BeforeSendCallback {

    @Suppress("TooGenericExceptionCaught")
    override fun execute(event: SentryEvent, hint: Hint): SentryEvent {

        val enricher = customizer.enricher
        val context = enricher.deviceInfo.context
        // Takes a snapshot of the contributors, so tags and extras are built from the same set
        // even if the registry changes in the meantime.
        val extrasContributors = enricher.extrasContributorRegistry.contributors.toSet()

        event.release = enricher.applicationInfo.getPackageInfo()?.versionName.orEmpty()
        event.contexts.setDevice((event.contexts.device ?: Device()).apply {
            id = Settings.Secure.getString(context.contentResolver, "android_id")
            with(Runtime.getRuntime()) {
                // Used heap is allocated minus free, and free heap is the maximum minus used. For
                // example, a 256 MB max, 100 MB total and 40 MB free give 60 MB used and 196 MB
                // free.
                val heapUsage = (totalMemory().toStorageSize() - freeMemory().toStorageSize()).storageSizeOfNormalized()
                val freeHeapSpace = maxMemory().toStorageSize() - heapUsage
                val formattedHeap = freeHeapSpace.storageSizeOfNormalized()
                    .toString(DigitalStorageFormatter.Formatting.TwoDecimals)
                val heapSize = maxMemory().toStorageSize().toString(DigitalStorageFormatter.Formatting.TwoDecimals)
                unknown = mapOf(
                    Pair("FreeHeapMemory", formattedHeap),
                    Pair("HeapSize", heapSize),
                )
            }
        })

        event.contexts.setApp((event.contexts.app ?: App()).apply {
            // Removes ".debug" anywhere in the package name, so a debug build reports the same
            // identifier as release. If there is no package info, the identifier is an empty
            // string.
            appIdentifier =
                enricher.applicationInfo.getPackageInfo()?.packageName.orEmpty().replace(".debug", "")
        })
        event.user = (event.user ?: User()).apply {
            id = Settings.Secure.getString(context.contentResolver, "android_id")
        }

        val defaultTags = buildMap<String, String> {
            // Existing event tags go in first, so the fixed tags below overwrite any tag with the
            // same key.
            putAll(event.tags.orEmpty())

            put("AppBrand", "mailcom")
            put("VersionCode", 405222.toString())

            // The order of checks matters. No connection wins first, then Wi-Fi beats mobile, so a
            // device with both reports WIFI. Mobile types not listed below give "unknown".
            val networkType = when {
                !customizer.enricher.networkState.isConnectedToInternet() -> "no_connection"
                customizer.enricher.networkState.hasWifi() -> "WIFI"
                customizer.enricher.networkState.hasMobileInternet() -> {
                    when (customizer.enricher.networkState.activeNetworkType()) {
                        TelephonyManager.NETWORK_TYPE_GPRS,
                        TelephonyManager.NETWORK_TYPE_EDGE,
                        TelephonyManager.NETWORK_TYPE_CDMA -> "2G"
                        TelephonyManager.NETWORK_TYPE_UMTS,
                        TelephonyManager.NETWORK_TYPE_HSDPA,
                        TelephonyManager.NETWORK_TYPE_HSUPA,
                        TelephonyManager.NETWORK_TYPE_HSPAP,
                        TelephonyManager.NETWORK_TYPE_HSPA -> "3G"
                        TelephonyManager.NETWORK_TYPE_LTE -> "4G"
                        else -> "unknown"
                    }
                }
                else -> "unknown"
            }
            put("NetworkType", networkType)

            val modulePackageMap = ModuleCrashDetector.PACKAGE_TO_MODULE_NAME

            var moduleName: String?

            try {
                // Null module names are dropped. No exceptions, no matching module, or any thrown
                // error all fall back to "mail".
                moduleName = event.exceptions
                    ?.mapNotNull { it.module }
                    ?.let { ModuleCrashDetector.findMatchingModuleKey(ArrayList(it)) }

                // no matching module falls back to mail
                if (moduleName == null) {
                    moduleName = "mail"
                }
            } catch (e: Exception) {
                moduleName = "mail"
                Timber.e(e, "Unexpected exception")
            }

            put("Module", moduleName.orEmpty())

            // Contributor tags are added last, so a contributor tag replaces a default such as
            // Module or NetworkType that has the same key.
            extrasContributors.forEach {
                putAll(it.extraTags())
            }
        }

        event.tags = defaultTags

        // Extras use the same layering as tags: existing extras first, then BuildType, then
        // contributor fields, with each later put overwriting earlier keys. The result is copied
        // into a HashMap.
        event.extras = buildMap {
            putAll(event.extras.orEmpty())
            put("BuildType", "release")

            extrasContributors.forEach { contributor ->
                putAll(contributor.extraFields())
            }
        }.toMap(HashMap(defaultTags.size))

        return event
    }
}
