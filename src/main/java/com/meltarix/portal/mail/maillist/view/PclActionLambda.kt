/*
 * Handles a PCL view model action: an AnaAction's resolution goes to the fragment's anaDispatcher
 * with the host activity and no launchers. A true result notifies the fragment, and a false one
 * makes the pclItem view run its fallback.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.android.pcl.ui.PCLViewModelAction

class PclActionLambda(
    private val fragment: MailListFragment,
) {
    suspend fun handle(action: PCLViewModelAction) {
        when (action) {
            is PCLViewModelAction.AnaAction -> {
                if (
                    fragment.anaDispatcher.dispatch(
                        resolution = action.resolution,
                        context = fragment.requireActivity(),
                        launchers = emptyList(),
                    )
                ) {
                    fragment.onPclActionExecuted()
                } else {
                    // When the binding or pclItem is null, the safe calls skip the fallback
                    // entirely.
                    fragment.binding?.pclItem?.executeFallbackAction(
                        action.pclMessage,
                        action.pclActionType,
                    )
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
