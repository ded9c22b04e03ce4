/*
 * Applied to an analytics user-interaction scope, it sets the interaction type attribute to Tap,
 * matching the behaviour of the other tap configurations here.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsUserInteractionScope
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsInteractionType

class TapInteraction2 : (AnalyticsUserInteractionScope) -> Unit {
    override operator fun invoke(scope: AnalyticsUserInteractionScope) {
        scope.attributes(interactionType = AnalyticsInteractionType.Tap)
    }
}
