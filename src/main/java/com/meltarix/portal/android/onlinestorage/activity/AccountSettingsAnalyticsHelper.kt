package com.meltarix.portal.android.onlinestorage.activity

import androidx.annotation.MainThread
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder
import com.meltarix.portal.android.mail.tracking2.dsl.Analytics
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsInteractionType
import com.meltarix.portal.android.onlinestorage.utils.drawing.StorageIndicatorColorProvider
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper
import kotlinx.coroutines.Job

internal class AccountSettingsAnalyticsHelper(
    analytics: Analytics,
    internal val upsellingLabelBuilder: UpsellingLabelBuilder,
) : AnalyticsHelper(analytics) {

    /**
     * Sends a Load interaction. The variant comes from the storage level resolved from spaceUsed,
     * and the label is the raw number, e.g. 80 gives the label "80".
     */
    @MainThread
    fun onStorageLoad(spaceUsed: Int): Job =
        analytics.track {
            userInteraction {
                attributes(AnalyticsInteractionType.Load, null, null)

                component {
                    // Only the resolved level reaches the variant, while the label keeps the exact
                    // value.
                    attributes(
                        variant = StorageIndicatorColorProvider.toAnalyticsVariant(
                            StorageIndicatorColorProvider.resolveStorageLevel(spaceUsed)
                        ),
                        label = spaceUsed.toString()
                    )
                }
            }
        }

    /**
     * Same component attributes as onStorageLoad, but recorded as a Tap.
     */
    @MainThread
    fun onUpgradeStorageClick(spaceUsed: Int): Job =
        analytics.track {
            userInteraction {
                attributes(AnalyticsInteractionType.Tap, null, null)

                component {
                    attributes(
                        variant = StorageIndicatorColorProvider.toAnalyticsVariant(
                            StorageIndicatorColorProvider.resolveStorageLevel(spaceUsed)
                        ),
                        label = spaceUsed.toString()
                    )
                }
            }
        }

    /**
     * Sends exactly the same interaction type and attributes as onUpgradeStorageClick.
     */
    @MainThread
    fun onDeleteAccountClick(spaceUsed: Int): Job =
        analytics.track {
            userInteraction {
                attributes(AnalyticsInteractionType.Tap, null, null)

                component {
                    attributes(
                        variant = StorageIndicatorColorProvider.toAnalyticsVariant(
                            StorageIndicatorColorProvider.resolveStorageLevel(spaceUsed)
                        ),
                        label = spaceUsed.toString()
                    )
                }
            }
        }

}
