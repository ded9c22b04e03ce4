package com.meltarix.portal.android.mail.tracking2.internal.enricher

import com.meltarix.portal.android.mail.tracking2.PayloadBuilder
import com.meltarix.portal.android.mail.tracking2.PayloadEnricher
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent
import com.meltarix.portal.android.mail.tracking2.model.AppSettings

/**
 * Enriches payload with application settings data.
 *
 * @property moduleAdapter adapter used to retrieve application settings data.
 */
internal class AppSettingsEnricher(private val moduleAdapter: Tracking2ModuleAdapter) : PayloadEnricher {

    override suspend fun enrich(accountKey: String?, trackingEvent: TrackingEvent, payloadBuilder: PayloadBuilder) {
        // Cloud settings and permissions are read for every event type; no account count is known
        // here.
        payloadBuilder.set(
            AppSettings(
                cloudSettings = moduleAdapter.getCloudSettings(),
                permissions = moduleAdapter.appPermissions,
                accountCount = null
            )
        )
    }
}
