package com.meltarix.portal.trackandtrace.ui.orders

import androidx.recyclerview.widget.RecyclerView

/**
 * Both properties must be assigned before first read, otherwise access throws.
 */
internal class ShoppingListAutoScrollHandler {
    lateinit var shoppingListRecyclerView: RecyclerView
    lateinit var currentState: ShoppingListAutoScrollHandlerState
}
