/*
 * Adds device details to a tracking payload. Device code, model, API level and OS release come
 * from android.os.Build, and maId comes from the module adapter; all five are set on the builder
 * as one MobileDeviceInfo. The event and the account key are ignored, so every event on a device
 * gets the same Build values.
 */
package com.meltarix.portal.android.mail.tracking2.internal.enricher

import android.os.Build
import com.meltarix.portal.android.mail.tracking2.PayloadBuilder
import com.meltarix.portal.android.mail.tracking2.PayloadEnricher
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent
import com.meltarix.portal.android.mail.tracking2.model.MobileDeviceInfo

/**
 * Enriches payload with mobile device information.
 *
 * @property moduleAdapter adapter used to retrieve mobile device information.
 */
internal class MobileDeviceInfoEnricher(private val moduleAdapter: Tracking2ModuleAdapter) : PayloadEnricher {

    override suspend fun enrich(accountKey: String?, trackingEvent: TrackingEvent, payloadBuilder: PayloadBuilder) {
        payloadBuilder.set(
            MobileDeviceInfo(
                deviceCode = Build.DEVICE,
                deviceModel = Build.MODEL,
                osApiLevel = Build.VERSION.SDK_INT.toString(),
                clientOSVersion = Build.VERSION.RELEASE,
                maId = moduleAdapter.maId
            )
        )
    }
}
