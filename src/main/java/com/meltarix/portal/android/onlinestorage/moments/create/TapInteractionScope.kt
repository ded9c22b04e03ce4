/*
 * Analytics interaction block, usable as a plain lambda, that marks the interaction as a tap and
 * passes null for both remaining attributes.
 */
package com.meltarix.portal.android.onlinestorage.moments.create

import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsUserInteractionScope
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsInteractionType

internal class TapInteractionScope : (AnalyticsUserInteractionScope) -> Unit {
    override fun invoke(scope: AnalyticsUserInteractionScope) {
        scope.attributes(AnalyticsInteractionType.Tap, null, null)
    }
}
