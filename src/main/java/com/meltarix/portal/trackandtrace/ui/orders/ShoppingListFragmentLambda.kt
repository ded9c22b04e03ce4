package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.handleFallBack

// classId selects which of the two merged lambdas runs: 0 = fallback handling, otherwise exception handling
class ShoppingListFragmentLambda(
    private val classId: Byte,
    private val target: Any
): Function1<Any?, Unit> {
    /**
     * Both casts are unchecked, so a target or argument of the wrong type for the chosen classId
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (classId.toInt()) {
            0 ->(target as ShoppingListFragment).viewModel.handleFallBack(p1 as String)
            else -> (target as MediaBrowserActivity).exceptionHelper.handleException(target,target.root,p1 as Exception,target.supportFragmentManager)
        }
    }
}
