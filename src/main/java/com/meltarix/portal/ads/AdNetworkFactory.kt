/*
 * Builds the ad network for a placement. Only DOUBLECLICK placements get one: a DoubleclickNetwork
 * with the placement id as ad unit and an anchored adaptive banner sized for the current
 * orientation. Any other type yields null.
 */
package com.meltarix.portal.ads

import android.app.Activity
import com.google.android.gms.ads.AdSize
import com.meltarix.portal.ads.network.doubleclick.DoubleclickNetwork
import dagger.Reusable
import kotlin.ranges.coerceAtMost

@Reusable
class AdNetworkFactory {

    fun getAdNetwork(activity: Activity, adPlacement: AdPlacement): Network? {
        if (adPlacement.adNetworkType == AdNetworkType.DOUBLECLICK) {
            val adUnitId = adPlacement.placementId
            val displayMetrics = activity.resources.displayMetrics
            // Screen width in dp, capped at 640; e.g. 1080 px at density 2.625 gives 411.
            val screenWidthDp = (displayMetrics.widthPixels / displayMetrics.density).toInt().coerceAtMost(640)

            val adSize: AdSize =
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    activity,
                    screenWidthDp,
                )

            return DoubleclickNetwork(adUnitId, adSize)
        }
        return null
    }
}
