package com.meltarix.portal.trackandtrace.ui.orders

class ShoppingListFragmentLambda10(
    val fragment: ShoppingListFragment
) : Function1<Set<out Long>, Unit> {
    override fun invoke(ids: Set<out Long>): Unit {
        // The id set is ignored; any change just refreshes the trailing icons.
        fragment.updateTrailingIcons()
    }
}
