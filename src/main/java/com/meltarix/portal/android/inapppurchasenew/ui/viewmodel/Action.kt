package com.meltarix.portal.android.inapppurchasenew.ui.viewmodel

import com.meltarix.portal.android.inapppurchasenew.ui.model.ProductButtonData

/**
 * Represents an action that the user can perform on the in-app purchase UI.
 *
 * This sealed interface defines all possible user actions and events that the view can emit
 * to the [NewInAppPurchaseViewModel].
 *
 * ## Categories of Actions
 *
 * - **Screen Lifecycle**: [Load], [Back]
 * - **Product Interaction**: [ButtonClicked], [LinkClicked]
 * - **Navigation**: [MultiLandingPageChangedByUserScroll]
 * - **One-pager**: [OnePagerDiscountShown], [OnePagerOfferButtonShown], [OnePagerTabClicked]
 */
sealed interface Action {

    /**
     * Action triggered when the IAP screen is loaded.
     */
    data object Load : Action

    /**
     * Action triggered when the user navigates back from the IAP screen.
     */
    data object Back : Action

    /**
     * Action triggered when a product button is clicked.
     *
     * @property data The data of the clicked button.
     */
    data class ButtonClicked(val data: ProductButtonData) : Action

    /**
     * Action triggered when a link is clicked in the IAP UI.
     *
     * @property link The link to open.
     */
    data class LinkClicked(val link: String) : Action

    /**
     * Action triggered when the user scrolls to another page of a multiple landing page.
     *
     * @property selectedPage The new index of the selected page (0-based).
     */
    data class MultiLandingPageChangedByUserScroll(val selectedPage: Int) : Action

    /**
     * Action triggered when the 1-pager discount is shown on screen.
     */
    data object OnePagerDiscountShown : Action

    /**
     * Action triggered when a 1-pager offer button is shown on screen.
     *
     * @property data The data of the shown button.
     */
    data class OnePagerOfferButtonShown(val data: ProductButtonData) : Action

    /**
     * Action triggered when a 1-pager tab is selected.
     *
     * @property index The selected tab index.
     */
    data class OnePagerTabClicked(val index: Int) : Action
}
