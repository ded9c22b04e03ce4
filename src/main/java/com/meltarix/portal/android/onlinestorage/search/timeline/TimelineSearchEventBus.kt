/*
 * Relays timeline search parameters through a PublishSubject, so subscribers receive only values
 * emitted after they subscribe.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import io.reactivex.subjects.PublishSubject

class TimelineSearchEventBus {
    val bus = PublishSubject.create<TimelineSearchParams>()
}
