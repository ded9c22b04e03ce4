/*
 * Debounces the expose flow by 500 ms, so a burst of emissions triggers one tracking call.
 */
package com.meltarix.portal.mailview.ui

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce

@OptIn(FlowPreview::class)
internal suspend fun MailViewFragment.collectTrackExpose() {
    trackExposeFlow
        .debounce(500)
        .collect { emitTrackExpose(it) }
}
