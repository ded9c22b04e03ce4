/*
 * Base dialog fragment that retains its instance and, when its view is destroyed, detaches the
 * dialog's dismiss listener. That step is final, so subclasses cannot skip it.
 */
package com.meltarix.portal.android.mail.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.DialogFragment

@SuppressLint("ValidFragment")
open class AbstractDialogFragment : DialogFragment() {

    init {
        @Suppress("DEPRECATION")
        retainInstance = true
    }

    @Suppress("DEPRECATION")
    final override fun onDestroyView() {
        val dialog = dialog
        if (dialog != null && retainInstance) {
            dialog.setOnDismissListener(null)
        }
        super.onDestroyView()
    }
}
