package com.meltarix.portal.trackandtrace.ui.orders

import android.view.View
import com.meltarix.android.pcl.model.PCLMessage

class ShoppingListFragmentLambda14(
    val fragment: ShoppingListFragment
) : Function1<PCLMessage, Unit> {
    override fun invoke(pclMessage: PCLMessage): Unit {
        val message = pclMessage
        // Shows the swipe container, binds the message with the fragment as close callback, then
        // marks the message as shown.
        fragment.pclSwipeLayout.visibility = View.VISIBLE
        fragment.pclItemView.setPCLMessage(fragment.pclActionDelegate, message, ShoppingListFragmentLambda19(fragment))
        fragment.pclActionDelegate.setShown(message)
    }
}
