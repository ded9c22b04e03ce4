package com.meltarix.portal.android.inapppurchasenew.ui.viewmodel

import com.meltarix.portal.android.inapppurchasenew.ui.model.ProductCardUiData

/**
 * Represents the UI state for the in-app purchase screen.
 *
 * ## State Characteristics
 *
 * - **Initial**: Minimal state with no data
 * - **Loading**: Loading state without data
 * - **Content**: Active state with loaded product data and UI configuration
 *
 * @see NewInAppPurchaseViewModel
 * @see Action
 */
sealed interface UiState {

    /**
     * Initial state of the IAP screen.
     *
     * This is the starting state before any actions have been processed. It contains
     * no data.
     */
    data object Initial : UiState

    /**
     * Loading state of the IAP screen.
     *
     * This state indicates that the screen is loading its product data.
     */
    data object Loading : UiState

    /**
     * Active content state of the IAP screen.
     *
     * This state contains the loaded product data needed to display the in-app purchase
     * interface. The specific variant depends on the layout.
     */
    sealed interface Content : UiState {

        /**
         * Content state for horizontal paged layout.
         *
         * @property products The list of product card data to display in the pager.
         * @property selectedPage The currently selected page index (0-based).
         */
        data class MultiLandingPage(val products: List<ProductCardUiData>, val selectedPage: Int) : Content

        /**
         * Content state for the tabbed one-pager layout.
         *
         * @property tabs The list of tab data with labels, discount text, and associated cards.
         * @property selectedTab The currently selected tab index (0-based).
         */
        data class OnePager(
            val tabs: List<OnePagerTab>,
            val selectedTab: Int,
        ) : Content
    }
}
