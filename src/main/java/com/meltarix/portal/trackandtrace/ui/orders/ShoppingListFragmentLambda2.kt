package com.meltarix.portal.trackandtrace.ui.orders

class ShoppingListFragmentLambda2(
    val fragment: ShoppingListFragment
) : Function0<Unit> {
    override fun invoke(): Unit {
        fragment.viewModel.shoppingItemsListing.retry.invoke()
        // If the list cannot scroll further down, more items are also requested at once.
        if (!fragment.shoppingRecyclerview.canScrollVertically(1)) {
            fragment.viewModel.loadMoreMails(false)
        }
    }
}
