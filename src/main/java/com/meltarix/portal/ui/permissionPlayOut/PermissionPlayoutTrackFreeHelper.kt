package com.meltarix.portal.ui.permissionPlayOut

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.premium.EntryPoint
import com.meltarix.portal.featuretoggle.features.AccountValue
import com.meltarix.portal.featuretoggle.features.UpsellFeature
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.push.PlayStoreAvailabilityHelper

/**
 *  Verifies whether [EntryPoint.MAIL_TRACK_FREE] should be available or not under various conditions.
 */
class PermissionPlayoutTrackFreeHelper constructor(
    private val iapWrapper: IapWrapper,
    private val playStoreAvailabilityHelper: PlayStoreAvailabilityHelper,
    private val upsellFeature: UpsellFeature
) {

    /**
     * The TrackFree upsell screen is available if the following conditions are met:
     * 1. Play Store Availability
     * 2. Upsell is possible for this account (based on account id)
     * 3. The [EntryPoint.MAIL_TRACK_FREE] entry point is available
     *
     * Returns null if Google Play services are not available.
     */
    suspend fun isTrackFreeUpsellAvailable(account: Account): Boolean? {
        // Null rather than false keeps missing Play Services distinct from an unavailable upsell.
        return if (playStoreAvailabilityHelper.isGooglePlayServiceAvailable()) {

            val isUpsellPossible =
                upsellFeature.isUpsellPossible(AccountValue.Id(account.accountId))

            // Resolved per account from isGMXCom, so two accounts can check different entry
            // points.
            val entryPoint = EntryPoint.getEntryPointForAccount(account.isGMXCom, EntryPoint.MAIL_TRACK_FREE)
            // Runs even when upsell is not possible; both checks are always evaluated, and this
            // one holds the calling thread until it answers.
            val freeEntryPointAvailable = iapWrapper.isEntryPointAvailableBlocking(entryPoint)

            isUpsellPossible && freeEntryPointAvailable
        } else null
    }

}
