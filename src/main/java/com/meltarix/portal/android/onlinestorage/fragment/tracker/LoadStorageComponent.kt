package com.meltarix.portal.android.onlinestorage.fragment.tracker

import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsComponentScope
import com.meltarix.portal.android.onlinestorage.utils.drawing.StorageIndicatorColorProvider

internal class LoadStorageComponent(private val usage: Int) :
    Function1<AnalyticsComponentScope, Unit> {

    override fun invoke(scope: AnalyticsComponentScope) {
        with(scope) {
                // Variant comes from the storage level resolved for usage; label sends the raw
                // number as text, e.g. 73 becomes "73".
                attributes(
                    variant = StorageIndicatorColorProvider.toAnalyticsVariant(
                        StorageIndicatorColorProvider.resolveStorageLevel(usage)
                    ),
                    label = usage.toString()
                )
        }
    }
}
