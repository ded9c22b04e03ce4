/*
 * A function reference bound to an InternalSharesFragment. It turns a selection change for an item
 * key into a Select or Deselect user action on the view model.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal

import com.meltarix.portal.android.mail.tracking2.model.AnalyticsUserActionType
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

class SetupSelectionTrackerReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<String, Boolean, Unit> {
    override fun invoke(p1: String, p2: Boolean) {
        val receiver = this.receiver as com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment
        // Looks up the resource by its key through the selection tracker. If no resource matches,
        // nothing is reported.
        receiver.selectionTracker.getResourceById(p1)?.let {
            // When p2 is true the action is reported as Select; when it is false it is reported as
            // Deselect.
            if (p2) {
                receiver.internalSharesViewModel.onTapItemUserActionShares(it, AnalyticsUserActionType.Select)
            } else {
                receiver.internalSharesViewModel.onTapItemUserActionShares(it, AnalyticsUserActionType.Deselect)
            }
        }
    }
}
