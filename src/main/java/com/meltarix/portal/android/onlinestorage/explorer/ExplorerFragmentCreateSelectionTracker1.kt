/*
 * Function reference bound to an ExplorerFragment. It forwards each selection change, an item key
 * plus its new selected flag, to the fragment's onItemStateChangedInSelection.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

class ExplorerFragmentCreateSelectionTracker1(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<String, Boolean, Unit> {

    override fun invoke(key: String, selected: Boolean) {
        (this.receiver as ExplorerFragment).onItemStateChangedInSelection(key, selected)
    }
}
