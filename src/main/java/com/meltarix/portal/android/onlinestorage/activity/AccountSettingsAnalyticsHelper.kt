package com.meltarix.portal.android.onlinestorage.activity

import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder
import com.meltarix.portal.android.mail.tracking2.dsl.Analytics
import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsUserInteractionScope
import com.meltarix.portal.android.onlinestorage.utils.drawing.StorageIndicatorColorProvider
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

internal class AccountSettingsAnalyticsHelper(
    analytics: Analytics,
    internal val upsellingLabelBuilder: UpsellingLabelBuilder,
) : AnalyticsHelper(analytics) {

    /**
     * Adds the quota component to a user interaction. The variant comes from the storage level
     * resolved from spaceUsed, and the label is the raw number, e.g. 80 gives the label "80".
     */
    fun AnalyticsUserInteractionScope.quotaPercentage(spaceUsed: Int) =
        component {
            // Only the resolved level reaches the variant, while the label keeps the exact value.
            attributes(
                variant = StorageIndicatorColorProvider.toAnalyticsVariant(
                    StorageIndicatorColorProvider.resolveStorageLevel(spaceUsed)
                ),
                label = spaceUsed.toString()
            )
        }
}
