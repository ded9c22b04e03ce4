/*
 * Publishes the spotlight it receives through the model's spotlightShow, for the screen to
 * display.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager

private class SpotlightShowHandler(private val model: TimelineViewModel) : (SpotlightManager.Spotlight) -> Unit {
    override fun invoke(spotlight: SpotlightManager.Spotlight) {
        model.spotlightShow.setValue(spotlight)
    }
}
