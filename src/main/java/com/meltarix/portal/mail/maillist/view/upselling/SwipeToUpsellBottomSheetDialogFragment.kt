package com.meltarix.portal.mail.maillist.view.upselling

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.mail.maillist.R

internal class SwipeToUpsellBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * This is lazy because parentFragment and activity are only set once the fragment is attached.
     * The parent fragment wins over the activity. If neither implements the listener, first use
     * throws IllegalStateException.
     */
    private val callback by lazy {
        val callback: SwipeToUpsellBottomSheetDialogFragmentListener = if (parentFragment is SwipeToUpsellBottomSheetDialogFragmentListener) {
            (parentFragment as SwipeToUpsellBottomSheetDialogFragmentListener)
        } else if (activity is SwipeToUpsellBottomSheetDialogFragmentListener) {
            (activity as SwipeToUpsellBottomSheetDialogFragmentListener)
        } else {
            error("Parent of $this has to implement SwipeToUpsellBottomSheetDialogFragmentListener interface")
        }
        callback
    }

    /**
     * Back press, an outside tap or a swipe-down land here. The close button calls dismiss(),
     * which skips onCancel, so that path reports a user cancel instead.
     */
    override fun onCancel(dialogInterface: DialogInterface) {
        callback.onSwipe2UpsellBottomSheetDismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(
            requireContext(),
            R.style.Theme_Android_Mail_Material_MailList_BottomSheetDialog
        ).apply {
            // This runs on every show, so the view event fires each time the sheet appears.
            setOnShowListener { dialogInterface ->
                callback.onSwipe2UpsellBottomSheetView()
                with(dialogInterface as? BottomSheetDialog) {
                    this?.let {
                        // The sheet opens fully and skips the peek height, so swiping down hides
                        // it instead of collapsing it.
                        this.behavior?.apply {
                            state = BottomSheetBehavior.STATE_EXPANDED
                            skipCollapsed = true
                        }
                    }
                }
            }
            setContentView(
                ComposeView(context).apply {
                    setContent {
                        LooksTheme {
                            BottomSheet(
                                onDismiss = {
                                    dismiss()
                                    callback.onSwipe2UpsellBottomSheetUserCancel()
                                },
                                onUpgradeButtonTapped = {
                                    callback.onSwipe2UpsellBottomSheetUpgradeTapped()
                                }
                            )
                        }
                    }
                }
            )
        }
    }
}
