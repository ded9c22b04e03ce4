/*
 * Acts as a scope-configuring function for analytics user interactions, recording the interaction
 * type as Tap on whatever scope it receives.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsUserInteractionScope
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsInteractionType

class TapInteraction3 : (AnalyticsUserInteractionScope) -> Unit {
    override operator fun invoke(scope: AnalyticsUserInteractionScope) {
        scope.attributes(interactionType = AnalyticsInteractionType.Tap)
    }
}
