package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.android.pcl.ui.PCLActionCallback
import com.meltarix.davsync.syncframework.android.contacts.ExistingContactEditorLambda1
import com.meltarix.davsync.syncframework.model.Entity
import org.dmfs.android.contentpal.RowSnapshot
import org.dmfs.jems.function.Function
import org.dmfs.jems.pair.elementary.ValuePair

/**
 * Serves two receivers. As a PCL callback it needs a ShoppingListFragment, and as a Function an
 * ExistingContactEditorLambda1; any other receiver throws ClassCastException.
 */
class ShoppingListFragmentLambda19(
    private val receiver: Any) : Function<Any?, Any>, PCLActionCallback {
    override fun onPCLClosed() {
        (receiver as ShoppingListFragment).onPCLClosed()
    }

    override fun value(argument: Any?): Any {
        val lambda = receiver as ExistingContactEditorLambda1
        val node = argument as Entity<*>
        return ValuePair(node, lambda.value(node.id()) as RowSnapshot<*>)
    }
}
