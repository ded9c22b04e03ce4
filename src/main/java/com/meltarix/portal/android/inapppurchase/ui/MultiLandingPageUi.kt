/*
 * Holds the state of a multi landing page: tracking and debug info, media code, product cards and
 * the selected page index. It defines equality, hashing and printing by hand over these five
 * fields.
 */
package com.meltarix.portal.android.inapppurchase.ui

import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base.DebugInfo
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo
import com.meltarix.portal.android.inapppurchase.ui.model.UiProductCard

class MultiLandingPageUi(
    override val trackingInfo: TrackingInfo?,
    override val debugInfo: DebugInfo?,
    override val mediaCode: String,
    val productDataList: ArrayList<UiProductCard>,
    // Selected page of multi landing page card previews
    val selectedPage: Int,
) : UiContentBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiLandingPageUi) return false
        // Two pages are equal only when all five fields match, and productDataList is compared
        // element by element.
        return trackingInfo == other.trackingInfo &&
            debugInfo == other.debugInfo &&
            mediaCode == other.mediaCode &&
            productDataList == other.productDataList &&
            selectedPage == other.selectedPage
    }

    // Placeholder flag is always false for this page
    override fun hashCode(): Int {
        // The hash starts from false.hashCode() and folds in each field times 31, with null fields
        // as 0, so equal pages hash alike.
        var result = false.hashCode()
        result = result * 31 + (trackingInfo?.hashCode() ?: 0)
        result = result * 31 + (debugInfo?.hashCode() ?: 0)
        result = result * 31 + mediaCode.hashCode()
        result = result * 31 + productDataList.hashCode()
        result = result * 31 + selectedPage.hashCode()
        return result
    }

    /**
     * Prints isPlaceHolderData=false ahead of the five real fields.
     */
    override fun toString(): String =
        "MultiLandingPageUi(isPlaceHolderData=false, trackingInfo=$trackingInfo, debugInfo=$debugInfo, " +
            "mediaCode=$mediaCode, productDataList=$productDataList, selectedPage=$selectedPage)"
}
