package com.meltarix.portal.trackandtrace.ui.orders

class ShoppingListFragmentLambda21(
    val fragment: ShoppingListFragment
) : Function0<Unit> {
    override fun invoke(): Unit {
        // Skipped once the fragment is detached; undo entries are cleared after the marked orders
        // are deleted.
        if (fragment.isAdded) {
            val viewModel = fragment.viewModel
            viewModel.deleteMarkedGenericOrders()
            fragment.viewModel._undoablesLiveData.value = emptyList()
            fragment.refreshFolder()
        }
    }
}
