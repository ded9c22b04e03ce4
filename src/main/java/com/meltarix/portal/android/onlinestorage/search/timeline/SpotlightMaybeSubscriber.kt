/*
 * Decides, on subscription, which spotlight the timeline should show. It offers the spotlight
 * manager a choice between the geo search and FAB spotlights and turns the answer into a Maybe
 * signal.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe

private class SpotlightMaybeSubscriber(private val model: TimelineViewModel) :
    MaybeOnSubscribe<SpotlightManager.Spotlight> {
    override fun subscribe(emitter: MaybeEmitter<SpotlightManager.Spotlight>) {
        try {
            val spotlightsToShow = setOf(SpotlightManager.Spotlight.GEO_SEARCH, SpotlightManager.Spotlight.FAB)
            val spotlight = model.spotlightManager.getSpotlightToShow(spotlightsToShow)
            // Having no spotlight to show ends the Maybe empty instead of with a value.
            if (spotlight == null) {
                emitter.onComplete()
            } else {
                emitter.onSuccess(spotlight)
            }
        } catch (ex: InterruptedException) {
            // An interrupt counts as nothing to show; any other exception leaves subscribe, and
            // Maybe.create delivers it as an error.
            emitter.onComplete()
        }
    }
}
