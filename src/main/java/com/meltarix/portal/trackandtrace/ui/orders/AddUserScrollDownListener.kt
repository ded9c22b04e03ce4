/*
 * Adds each vertical scroll step of the shopping list to the handler's shared state. Once the
 * total passes 120 dp, it flags that the user scrolled down and removes itself from the list.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import android.content.res.Resources
import android.util.TypedValue

import androidx.recyclerview.widget.RecyclerView

internal class AddUserScrollDownListener(private val handler: ShoppingListAutoScrollHandler) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val state = handler.currentState
        // Upward scrolling has a negative dy, so it lowers the total.
        state.summedScrollDistance += dy
        val scrolledDownQuiteABit = state.summedScrollDistance >
                // At a display density of 3, the 120 dp limit is 360 px.
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    120f,
                    Resources.getSystem().displayMetrics
                )

        if (scrolledDownQuiteABit) {
            state.userScrolledDownABit = true
            recyclerView.removeOnScrollListener(this)
        }
    }
}
