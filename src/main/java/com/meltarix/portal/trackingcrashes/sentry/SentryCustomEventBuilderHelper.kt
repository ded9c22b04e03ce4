/*
 * Fills a Sentry event with the following: the app version as release, the device id as both
 * device and user id, the package name without ".debug" as app identifier, and the current free
 * and maximum heap sizes formatted to one decimal place. Existing device, app and user objects are
 * reused, so their other fields are kept.
 */
package com.meltarix.portal.trackingcrashes.sentry

import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageFormatter
import com.meltarix.portal.trackingcrashes.sentry.provider.ApplicationInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.MemoryInformationProvider

import io.sentry.SentryEvent
import io.sentry.protocol.App
import io.sentry.protocol.Device
import io.sentry.protocol.User

/**
 * Helper class for adding additional generic properties to the Sentry Event.
 */
class SentryCustomEventBuilderHelper(
    private val applicationInformationProvider: ApplicationInformationProvider,
    private val memoryInformationProvider: MemoryInformationProvider
) {

    fun enrichEvent(sentryEvent: SentryEvent, deviceId: String?) {
        sentryEvent.release = getVersionNameTag()
        with(sentryEvent.contexts) {
            device = (device ?: Device()).apply {
                id = deviceId
                // Replaces any previous unknown map on the device with just the two heap entries.
                unknown = createDeviceMap()
            }

            app = (app ?: App()).apply {
                // replace removes every ".debug" occurrence, so "a.b.debug" becomes "a.b".
                appIdentifier = applicationInformationProvider.getPackageName().replace(".debug", "")
            }
        }

        // The user id is set to the device identifier
        sentryEvent.user = (sentryEvent.user ?: User()).apply {
            id = deviceId
        }
    }

    fun getVersionNameTag(): String {
        return applicationInformationProvider.getVersionName()
    }

    private fun createDeviceMap(): Map<String, Any> = mutableMapOf<String, Any>().also { deviceMap ->
        deviceMap["FreeHeapMemory"] =
            DigitalStorageFormatter.format(memoryInformationProvider.getAvailableHeapSize(), decimalPlaces = 1)
        deviceMap["HeapSize"] =
            DigitalStorageFormatter.format(memoryInformationProvider.getMaxHeapSize(), decimalPlaces = 1)
    }
}
