/*
 * Shows or removes the send progress dialog based on a one-shot Boolean event. True shows a
 * ProgressDialogFragment under the "progressdialog" tag; false removes the fragment with that tag.
 * Both directions look up the same tag, so the two stay paired.
 */
package com.meltarix.portal.android.mail.compose

import android.os.Bundle
import com.meltarix.portal.android.mail.compose.ui.dialog.ProgressDialogFragment
import com.meltarix.portal.util.viewmodel.Event

class ObserveSendProgressHandler(private val activity: MailComposeActivity) : (Event<Boolean>?) -> Unit {

    override operator fun invoke(event: Event<Boolean>?) {
        event?.contentIfNotHandled?.let {
            if (it) {
                // Checking the tag first means repeated true events do not stack a second dialog.
                if (activity.supportFragmentManager.findFragmentByTag("progressdialog") == null) {
                    ProgressDialogFragment().apply {
                        arguments = Bundle().apply {
                            putInt("message", R.string.compose_send_mail_progressdialog_text)
                        }
                        // The fragment is retained across configuration changes, so a rotation
                        // does not drop the dialog partway through a send.
                        retainInstance = true
                    }.show(activity.supportFragmentManager, "progressdialog")
                }
            } else {
                // A false event with no dialog present, for example before any true event, does
                // nothing.
                val progressDialog = activity.supportFragmentManager.findFragmentByTag("progressdialog")
                if (progressDialog != null) {
                    activity.supportFragmentManager.beginTransaction().apply {
                        remove(progressDialog)
                        commit()
                    }
                }
            }
        }
    }
}
