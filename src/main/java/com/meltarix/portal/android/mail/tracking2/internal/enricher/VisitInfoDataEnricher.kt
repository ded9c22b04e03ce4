/*
 * Sets the current visit id from the visit tracker on every payload, with no conditions; the
 * account and event arguments are not used.
 */
package com.meltarix.portal.android.mail.tracking2.internal.enricher

import com.meltarix.portal.android.mail.tracking2.PayloadBuilder
import com.meltarix.portal.android.mail.tracking2.PayloadEnricher
import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent
import com.meltarix.portal.android.mail.tracking2.internal.visit.VisitTracker
import com.meltarix.portal.android.mail.tracking2.model.VisitInfoData

internal class VisitInfoDataEnricher(private val visitTracker: VisitTracker) : PayloadEnricher {

    override suspend fun enrich(accountUuid: String?, event: TrackingEvent, builder: PayloadBuilder) {
        // The visit id is read again on each call rather than cached, so it matches whatever visit
        // the tracker holds at that moment.
        val visitId = visitTracker.getVisitId()
        builder.set(VisitInfoData(visitId))
    }
}
