/*
 * Encodes whether to show an endless ad; only the show case carries an interval.
 */
package com.meltarix.portal.android.mail.advertising.domain.model.inboxad

sealed interface EndlessAdShouldDisplayResult {
    data class DisplayAd(val endlessAdInterval: Int) : EndlessAdShouldDisplayResult
    object DoNotDisplay : EndlessAdShouldDisplayResult
}
