/*
 * Configures an analytics user-interaction scope by setting its interaction type to Tap, and can
 * be passed wherever a scope-configuring function is expected.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsUserInteractionScope
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsInteractionType

class TapInteraction : (AnalyticsUserInteractionScope) -> Unit {
    override operator fun invoke(scope: AnalyticsUserInteractionScope) {
        scope.attributes(interactionType = AnalyticsInteractionType.Tap)
    }
}
