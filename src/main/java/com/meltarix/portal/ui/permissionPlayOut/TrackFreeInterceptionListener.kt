package com.meltarix.portal.ui.permissionPlayOut

import com.meltarix.portal.android.mail.account.data.AccountId

/**
 * Callback interface for redirecting to the TrackFree product.
 */
interface TrackFreeInterceptionListener {

    /**
     * Called when the user should be redirected to the TrackFree product.
     *
     * @param accountId The [AccountId] of the account concerned.
     */
    fun onRedirectToTrackFreeProduct(accountId: AccountId)
}
