/*
 * Shows a bottom sheet of preset expiry periods for a folder and reports the chosen day count to
 * its host. onAttach resolves the host callback, trying the parent fragment first and then the
 * activity. It also builds the localized list of periods. onCreateView renders that list with
 * Compose. Choosing an entry passes its day count and the folder_id argument to the callback, then
 * dismisses the sheet.
 */
package com.meltarix.portal.ui.foldermanagement

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meltarix.portal.mail.R

class ChangeFolderExpireTimeDialogFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onAttach and read only when the user picks an entry.
     */
    private lateinit var expireTimeSelectedCallback: ExpireTimeSelected
    var expireDaysList: List<ExpireTimeObject> = emptyList()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val listener = parentFragment
        if (listener is ExpireTimeSelected) {
            expireTimeSelectedCallback = listener
        } else {
            if (activity is ExpireTimeSelected)
                expireTimeSelectedCallback = activity as ExpireTimeSelected
            else {
                // Throws at attach time instead of on the first selection.
                throw IllegalStateException("Parent of $this has to implement ExpireTimeSelected interface")
            }
        }

        val never = getString(R.string.folder_management_expires_days_item_never)
        val day = getString(R.string.folder_management_expires_days_item_day)
        val days3 = getString(R.string.folder_management_expires_days_item_days, "3")
        val days7 = getString(R.string.folder_management_expires_days_item_days, "7")
        val days14 = getString(R.string.folder_management_expires_days_item_days, "14")
        val days21 = getString(R.string.folder_management_expires_days_item_days, "21")
        val days30 = getString(R.string.folder_management_expires_days_item_days, "30")
        val monthsBy3 = getString(R.string.folder_management_expires_days_item_month, "3")
        val monthsBy6 = getString(R.string.folder_management_expires_days_item_month, "6")
        val months12 = getString(R.string.folder_management_expires_days_item_month, "12")
        // Rebuilt on every attach, so the labels follow the current resources. Month entries are
        // stored as day counts: 3 months is 92 days, 6 months is 184 and 12 months is 365. The
        // value 0 stands for never.
        expireDaysList = listOf(
            ExpireTimeObject(0, never),
            ExpireTimeObject(1, day),
            ExpireTimeObject(3, days3),
            ExpireTimeObject(7, days7),
            ExpireTimeObject(14, days14),
            ExpireTimeObject(21, days21),
            ExpireTimeObject(30, days30),
            ExpireTimeObject(92, monthsBy3),
            ExpireTimeObject(184, monthsBy6),
            ExpireTimeObject(365, months12),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val newView = ComposeView(requireContext())
        newView.setContent {
            ExpireTimeListScreen(expireDaysList) { numberDays ->
                expireTimeSelectedCallback.selectedExpireTimeForFolder(numberDays, requireArguments().getLong("folder_id"))
                dismiss()
            }
        }

        // Needed for the bottomSheet to be expanded and not collapsed.
        dialog?.setOnShowListener {
            // BottomSheetBehavior.from throws unless the parent's layout params carry a
            // BottomSheetBehavior. This code therefore depends on the ComposeView sitting directly
            // inside the sheet container.
            BottomSheetBehavior.from(newView.parent as View).run {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }

        return newView
    }
}
