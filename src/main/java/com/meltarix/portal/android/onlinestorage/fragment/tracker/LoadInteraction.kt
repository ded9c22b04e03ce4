/*
 * Marks an analytics user interaction as a load, with no other attributes and no component
 * attached.
 */
package com.meltarix.portal.android.onlinestorage.fragment.tracker

import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsUserInteractionScope
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsInteractionType

internal class LoadInteraction : Function1<AnalyticsUserInteractionScope, Unit> {

    override fun invoke(scope: AnalyticsUserInteractionScope) {
        with(scope) {
            // Both trailing attribute arguments are passed as null.
            attributes(
                AnalyticsInteractionType.Load,
                null,
                null
            )
        }
    }
}
