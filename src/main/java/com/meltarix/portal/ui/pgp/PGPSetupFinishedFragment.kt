/*
 * Reacts to a returned activity result. When request code 1010 comes back with RESULT_OK, it shows
 * a two-line snackbar over the activity's content view. It then tries to pop the back stack
 * whatever the result was.
 */
package com.meltarix.portal.ui.pgp

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar
import com.mail.mobile.android.mail.R
import com.meltarix.portal.android.ui.ColoredSnackbar

import kotlin.jvm.JvmStatic
import kotlin.text.trimIndent

import timber.log.Timber

class PGPSetupFinishedFragment : Fragment() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1010 && resultCode == Activity.RESULT_OK) {
            // trimIndent removes the shared leading indentation, so the two headline strings show
            // as two lines without extra spaces.
            val snackBarText = """
                        ${getString(R.string.pgp_setup_finished_headline_first_line)}
                        ${getString(R.string.pgp_setup_finished_headline_second_line)}
                        """.trimIndent()

            // android.R.id.content is the activity's root content view. A missing activity or view
            // only logs a warning, and the back stack is still popped afterwards.
            val snackbarAttachView = activity?.findViewById<View>(android.R.id.content)
            if (snackbarAttachView != null) {
                ColoredSnackbar.make(snackbarAttachView, snackBarText, Snackbar.LENGTH_LONG).show()
            } else {
                Timber.w("Showing snackbar for PGP-setup-success failed: View to find a parent from is null.")
            }
        }

        // Return to the previous fragment.
        activity?.supportFragmentManager?.popBackStackImmediate()
    }

    companion object {
        const val TAG = "PGPSetupFinishedFragment"

        @JvmStatic
        fun newInstance(): PGPSetupFinishedFragment {
            return PGPSetupFinishedFragment()
        }
    }
}
