/*
 * Describes a tap interaction that carries storage usage. It sets the tap type, then attaches a
 * TapStorageComponent built from the same usage.
 */
package com.meltarix.portal.android.onlinestorage.fragment.tracker

import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsUserInteractionScope
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsInteractionType

internal class TapStorageInteraction(private val usage: Int) :
    Function1<AnalyticsUserInteractionScope, Unit> {

    override fun invoke(scope: AnalyticsUserInteractionScope) {
        with(scope) {
            attributes(
                AnalyticsInteractionType.Tap,
                null,
                null
            )

            // The usage goes on unchanged, so the component's variant and label match it.
            component(
                TapStorageComponent(usage)
            )
        }
    }
}
