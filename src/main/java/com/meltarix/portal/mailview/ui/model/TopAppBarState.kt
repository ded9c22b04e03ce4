/*
 * Holds the top bar's actions as a list, empty by default.
 */
package com.meltarix.portal.mailview.ui.model

data class TopAppBarState(
    val actions: List<TopAppBarAction> = emptyList(),
)
