package com.meltarix.portal.android.onlinestorage.fragment.tracker

import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsComponentScope
import com.meltarix.portal.android.onlinestorage.utils.drawing.StorageIndicatorColorProvider

internal class TapStorageComponent(private val usage: Int) :
    Function1<AnalyticsComponentScope, Unit> {

    override fun invoke(scope: AnalyticsComponentScope) {
        with(scope) {
                // Same variant and label mapping as LoadStorageComponent, so tap and load events
                // for one usage match.
                attributes(
                    variant = StorageIndicatorColorProvider.toAnalyticsVariant(
                        StorageIndicatorColorProvider.resolveStorageLevel(usage)
                    ),
                    label = usage.toString()
                )
        }
    }
}
