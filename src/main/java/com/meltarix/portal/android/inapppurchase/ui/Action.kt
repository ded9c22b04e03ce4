/*
 * Closed set of events the in-app purchase UI can send, covering loading, purchases, tabs and
 * pages, errors, tracking, navigation and closing; being sealed, a when over Action can be
 * exhaustive without an else branch.
 */
package com.meltarix.portal.android.inapppurchase.ui

import com.meltarix.portal.android.inapppurchase.tracking.TrackAction

sealed interface Action {

    /**
     * Data objects print their own name from toString and compare equal by type.
     */
    data object InitialLoad : Action

    data object RefreshProducts : Action

    /**
     * Two clicks with the same productId and uiVariant compare equal, as this is a data class.
     */
    data class PurchaseClicked(
        val productId: String,
        val uiVariant: String,
    ) : Action

    data class OnePagerTabChanged(val selection: Int) : Action

    data object OnePagerDiscountShown : Action

    data class ContractDownload(val url: String) : Action

    data object OpenNetworkSettings : Action

    data object ErrorConsumed : Action

    data class Track(val trackAction: TrackAction) : Action

    data object Navigated : Action

    data object BackPressed : Action

    /**
     * Holds the InAppPurchaseActivityResult to return when the activity closes.
     */
    data class CloseActivity(val result: InAppPurchaseActivityResult) : Action

    data class MultiLandingPageChanged(val selectedPage: Int) : Action
}
