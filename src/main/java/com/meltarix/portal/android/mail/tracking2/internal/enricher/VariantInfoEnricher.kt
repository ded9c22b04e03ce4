/*
 * Adds a variant marker to the tracking payload only when the module adapter reports the premium
 * look and feel for the given account; otherwise the builder is left as it was.
 */
package com.meltarix.portal.android.mail.tracking2.internal.enricher

import com.meltarix.portal.android.mail.tracking2.PayloadBuilder
import com.meltarix.portal.android.mail.tracking2.PayloadEnricher
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent
import com.meltarix.portal.android.mail.tracking2.model.VariantInfo

/**
 * Enricher for [VariantInfo]
 * */
internal class VariantInfoEnricher(private val moduleAdapter: Tracking2ModuleAdapter) : PayloadEnricher {

    override suspend fun enrich(accountUuid: String?, event: TrackingEvent, builder: PayloadBuilder) {
        // The account id may be null, and the adapter decides what that means; the event is never
        // consulted.
        if (moduleAdapter.isPremiumLookAndFeelEnabled(accountUuid)) {
            builder.set(VariantInfo("PremiumLookAndFeel"))
        }
    }
}
