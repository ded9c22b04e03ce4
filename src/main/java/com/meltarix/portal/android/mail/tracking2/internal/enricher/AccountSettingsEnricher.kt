/*
 * Adds account settings to a tracking payload. For each event it asks the module adapter whether
 * the given account is in one-inbox mode and whether it has an account image, then sets both on
 * the builder as one AccountSettingsData. The event itself is not inspected, and a null account
 * key is passed straight to the adapter.
 */
package com.meltarix.portal.android.mail.tracking2.internal.enricher

import com.meltarix.portal.android.mail.tracking2.PayloadBuilder
import com.meltarix.portal.android.mail.tracking2.PayloadEnricher
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent
import com.meltarix.portal.android.mail.tracking2.model.AccountSettingsData

/**
 * Enriches payload with account settings data.
 *
 * @property moduleAdapter adapter used to retrieve account settings data.
 */
internal class AccountSettingsEnricher(private val moduleAdapter: Tracking2ModuleAdapter) : PayloadEnricher {

    override suspend fun enrich(accountKey: String?, trackingEvent: TrackingEvent, payloadBuilder: PayloadBuilder) {
        payloadBuilder.set(
            AccountSettingsData(
                oneInbox = moduleAdapter.isOneInbox(accountKey),
                hasAccountImage = moduleAdapter.hasAccountImage(accountKey)
            )
        )
    }
}
