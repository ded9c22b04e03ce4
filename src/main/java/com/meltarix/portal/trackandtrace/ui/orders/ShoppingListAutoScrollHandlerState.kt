/*
 * Mutable scroll state reached through the auto-scroll handler; its scroll listener adds to
 * summedScrollDistance and sets userScrolledDownABit.
 */
package com.meltarix.portal.trackandtrace.ui.orders

internal data class ShoppingListAutoScrollHandlerState(
    var firstIdFromLastSubmission: String? = null,
    var secondIdFromLastSubmission: String? = null,
    var userScrolledDownABit: Boolean = false,
    var fragmentDestroyedSincePullToRefresh: Boolean = false,
    var summedScrollDistance: Int = 0
)
