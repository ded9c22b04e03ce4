package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.android.mail.tracking2.model.SmartInboxComponentInfo
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.trackCarrierLogoExpose
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to the fragment's carrier logo expose tracking.
internal class ShoppingListCarrierLogoHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) :
    (SmartInboxComponentInfo) -> Unit,
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags) {
    override fun invoke(p1: SmartInboxComponentInfo) {
        (this.receiver as ShoppingListFragment).run {
            // The receiver must be a ShoppingListFragment. A missing adapter passes an empty list,
            // so the expose is still tracked.
            viewModel.trackCarrierLogoExpose(p1, shoppingListAdapter?.currentList ?: emptyList())
        }
    }
}
