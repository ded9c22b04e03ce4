/*
 * Passes only events whose type is CONNECTED_SHARE_ADDED or CONNECTED_SHARE_MODIFIED; every other
 * event type yields false, so those events trigger no reload of the shares list.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external

import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus

internal class ConnectedShareChangeFilter : Function1<ExternalShareAlteredEventBus.Event, Boolean> {

    override operator fun invoke(event: ExternalShareAlteredEventBus.Event): Boolean {
        return event.eventType == ExternalShareAlteredEventBus.EventType.CONNECTED_SHARE_ADDED ||
            event.eventType == ExternalShareAlteredEventBus.EventType.CONNECTED_SHARE_MODIFIED
    }
}
