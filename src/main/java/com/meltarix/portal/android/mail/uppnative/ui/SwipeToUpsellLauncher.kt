/*
 * Shows the swipe-to-upsell bottom sheet in the mail list fragment's child fragment manager when
 * this launcher is called as a function, but only if no fragment with the sheet's tag is already
 * there.
 */
package com.meltarix.portal.android.mail.uppnative.ui

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meltarix.portal.mail.maillist.view.MailListFragment
import com.meltarix.portal.mail.maillist.view.upselling.SwipeToUpsellBottomSheetDialogFragment

class SwipeToUpsellLauncher(private val fragment: MailListFragment) : () -> Unit {
    override fun invoke() {
        val fragmentManager = fragment.childFragmentManager
        // The tag lookup stops repeated calls from stacking duplicate sheets.
        if ((fragmentManager.findFragmentByTag(BOTTOM_SHEET_TAG) as BottomSheetDialogFragment?) == null) {
            SwipeToUpsellBottomSheetDialogFragment().show(fragmentManager, BOTTOM_SHEET_TAG)
        }
    }

    companion object {
        private const val BOTTOM_SHEET_TAG = "SwipeToUpsellBottomSheetDialogFragment"
    }
}
