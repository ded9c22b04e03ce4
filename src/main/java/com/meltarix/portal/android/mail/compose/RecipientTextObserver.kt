/*
 * Copies a recipient string from LiveData into a chips text view. It rebuilds the text address by
 * address while the view's text watcher is switched off.
 */
package com.meltarix.portal.android.mail.compose

import androidx.lifecycle.Observer

import com.meltarix.portal.android.chips.RecipientEditTextView
import com.meltarix.portal.android.mail.compose.ui.ComposeRecipientEditTextTextWatcher

class RecipientTextObserver(
    val view: RecipientEditTextView,
    val watcher: ComposeRecipientEditTextTextWatcher,
    val activity: MailComposeActivity
) : Observer<String> {
    override fun onChanged(value: String) {
        // Runs only when the text differs, so an identical value leaves the view and its watcher
        // untouched.
        if (value != view.text.toString()) {
            watcher.enabled = false
            view.setText(null)
            for (address in activity.addressParser.parseUnencoded(value, true)) {
                view.append(activity.addressParser.parseToString(address))
            }
            // A runnable posted on the window's decor view turns the watcher back on 400 ms later,
            // after the appends have been made.
            activity.window.decorView.postDelayed(EnableRecipientWatcherRunnable(activity, watcher), 400L)
        }
    }
}
