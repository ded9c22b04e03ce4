package com.meltarix.portal.trackandtrace.ui.orders

import androidx.core.graphics.Insets
import com.meltarix.portal.mail.maillist.view.adapter.HeaderItemDecoration

class ShoppingListFragmentLambda18(
    val fragment: ShoppingListFragment
) : Function1<Insets, Unit> {
    override fun invoke(windowInsets: Insets): Unit {
        // Assumes item decoration 0 is a HeaderItemDecoration; only the left inset is passed on.
        val insets = windowInsets
        (fragment.shoppingRecyclerview.getItemDecorationAt(0) as HeaderItemDecoration).leftWindowInsets = insets.left
    }
}
