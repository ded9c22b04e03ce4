/*
 * Describes a load interaction that carries storage usage. It sets the load type, then attaches a
 * LoadStorageComponent built from the same usage.
 */
package com.meltarix.portal.android.onlinestorage.fragment.tracker

import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsUserInteractionScope
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsInteractionType

internal class LoadStorageInteraction(private val usage: Int) :
    Function1<AnalyticsUserInteractionScope, Unit> {

    override fun invoke(scope: AnalyticsUserInteractionScope) {
        with(scope) {
            attributes(
                AnalyticsInteractionType.Load,
                null,
                null
            )

            // The usage goes on unchanged, so the component's variant and label match it.
            component(
                LoadStorageComponent(usage)
            )
        }
    }
}
