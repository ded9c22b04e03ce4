/*
 * Off-boarding form of the boarding dialog: it supplies its own layout, and its button records a
 * tracking event and marks the off-boarding dialog as shown for the account. newInstance creates
 * it with the account UUID argument.
 */
package com.meltarix.portal.mail.maillist.view.oneinbox

import android.os.Bundle

import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.oneinbox.OneInboxTrackerSections

import kotlin.jvm.JvmStatic

class OneInboxOffBoardingDialogFragment : OneInboxBoardingDialogFragmentBase() {
    companion object {
        const val TAG = "OneInboxOffBoardingDialogFragment"

        @JvmStatic
        fun newInstance(accountUUID: String): OneInboxOffBoardingDialogFragment {
            return OneInboxOffBoardingDialogFragment().apply {
                val args = Bundle()
                // This key matches ACCOUNT_UUID, which the base class reads in onCreateDialog.
                args.putString("ACCOUNT_UUID", accountUUID)
                arguments = args
            }
        }
    }

    override val layoutResource: Int
        get() = R.layout.one_inbox_offboarding_dialog

    override fun onButtonClicked() {
        // Nothing is tracked or saved when the UUID argument is missing or the adapter returns no
        // account id for it.
        arguments?.getString("ACCOUNT_UUID")?.let { accountUUID ->
            mailListModuleAdapter.getAccountId(accountUUID)?.let { accountId ->
                trackerHelper.callTracker(accountId, OneInboxTrackerSections.OFFBOARDING_DIALOG_CONTINUE_BUTTON_CLICKED)
                mailListModuleAdapter.setOneInboxOffBoardingDialogShown(accountId, true)
            }
        }
    }
}
