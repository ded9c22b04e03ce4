package com.meltarix.portal.trackandtrace.ui.orders

import androidx.recyclerview.widget.RecyclerView

/**
 * currentState must be assigned before first read, otherwise access throws.
 */
internal class ShoppingListAutoScrollHandler {
    var shoppingListRecyclerView: RecyclerView? = null
    lateinit var currentState: ShoppingListAutoScrollHandlerState

    /** Marks the state once the user has scrolled the list down a bit. */
    fun addUserScrollDownListener() {
        shoppingListRecyclerView?.addOnScrollListener(AddUserScrollDownListener(this))
    }
}
