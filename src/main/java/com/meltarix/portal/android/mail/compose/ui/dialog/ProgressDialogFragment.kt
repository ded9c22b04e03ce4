/*
 * Shows a Material alert dialog whose title comes from a string resource id read from the
 * fragment's arguments and whose body hosts the Compose spinner. onCreate must store that id
 * before onCreateDialog resolves it into text. show catches IllegalStateException and logs a
 * warning, so a failed show does not crash the caller.
 */
package com.meltarix.portal.android.mail.compose.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import timber.log.Timber

class ProgressDialogFragment : DialogFragment() {

    private var message: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireArguments()
        // requireArguments throws when no arguments bundle was set, and a missing key reads as 0.
        message = arguments.getInt(ARG_MESSAGE)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialogBuilder = MaterialAlertDialogBuilder(requireContext())
        alertDialogBuilder.setTitle(getString(message))
        alertDialogBuilder.setView(
            ComposeView(requireContext()).apply {
                // Disposes the composition when the view tree's lifecycle is destroyed, so the
                // spinner's composition ends with the dialog's view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    LoadingProgressComposable()
                }
            }
        )
        alertDialogBuilder.setCancelable(false)

        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
        return alertDialog
    }

    override fun onDestroyView() {
        val dialog = dialog
        @Suppress("DEPRECATION")
        if (dialog != null && retainInstance) {
            dialog.setOnDismissListener(null)
        }
        super.onDestroyView()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            Timber.w(e, "trying to show progressdialog")
        }
    }

    companion object {
        private const val ARG_MESSAGE = "message"
    }
}
