/*
 * Implements Analytics by forwarding each event to the portal application component's tracker,
 * tagged with the currently selected account. When no account uuid is available, the event is
 * dropped with a warning.
 */
package com.meltarix.portal.apps.android.core.analytics.internal

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.tracking2.dsl.Analytics
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.injection.ComponentProvider as PortalComponentProvider

import timber.log.Timber

internal class FileAnalytics : Analytics {

    override fun logEvent(event: AnalyticsEvent) {
        val hostApi = ComponentProvider.getApplicationComponent().hostApi

        val uuid = hostApi.currentSelectedAccount?.mUuid
        if (uuid == null) {
            Timber.w("The account is null. More likely we get from currentSelectedAccount unified account.")
            return
        }

        hostApi.hostTracker

        event.extras.isEmpty()

        // The account id pairs the selected account's uuid with 0L. The portal component is cast
        // to LiveApplicationComponentImpl to reach its tracker, so any other component
        // implementation would throw ClassCastException here.
        val accountId = AccountId(uuid, 0L)
        (PortalComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl).tracker.logEvent(accountId, event)
    }
}
