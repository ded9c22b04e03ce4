/*
 * Shows the swipe-to-upsell bottom sheet through the fragment's child fragment manager, unless one
 * is already found under its tag.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meltarix.portal.mail.maillist.view.upselling.SwipeToUpsellBottomSheetDialogFragment

class UpsellSheetLauncher(private val fragment: ShoppingListFragment) : Function0<Unit> {
    override fun invoke() {
        val fm: FragmentManager = fragment.childFragmentManager

        val fragment =
            fm.findFragmentByTag("SwipeToUpsellBottomSheetDialogFragment") as? BottomSheetDialogFragment

        // A fragment under that tag that is not a BottomSheetDialogFragment casts to null, so a
        // new sheet is still shown.
        fragment ?: SwipeToUpsellBottomSheetDialogFragment().show(fm, "SwipeToUpsellBottomSheetDialogFragment")
    }
}
