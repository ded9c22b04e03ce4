/*
 * Shows the disposition confirmation dialog when a true Boolean event arrives. It checks the child
 * fragment manager for the dialog's tag first, so repeated true events never stack a second copy.
 * False does nothing.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.ui.dialog.AskToSendDispositionConfirmationDialogFragment

internal class AskToSendDispositionHandler(
    private val fragment: MailViewFragment
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // Throws if the event value is null or not a Boolean.
        val show = it as Boolean

        if (show) {
            val askToSendDispositionConfirmationDialogFragmentTag =
                "AskToSendDispositionConfirmationDialogFragment"
            val isDialogShown = fragment.childFragmentManager
                .findFragmentByTag(askToSendDispositionConfirmationDialogFragmentTag) != null
            if (!isDialogShown) {
                val askToSendDispositionConfirmationDialogFragment: AskToSendDispositionConfirmationDialogFragment =
                    fragment.moduleAdapter.createAskToSendDispositionConfirmationDialogFragment(
                        fragment.requireContext()
                    )
                // commitAllowingStateLoss lets the dialog be added even after the fragment's state
                // was saved, at the cost of the dialog being dropped on restore.
                fragment.childFragmentManager.beginTransaction()
                    .add(
                        askToSendDispositionConfirmationDialogFragment,
                        askToSendDispositionConfirmationDialogFragmentTag
                    )
                    .commitAllowingStateLoss()
            }
        }
    }
}
