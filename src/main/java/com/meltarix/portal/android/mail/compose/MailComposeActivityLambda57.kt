/*
 * Holds two callbacks, and `$arity` picks one. Value 0 sets the first constructor property of the
 * compose view model's mail drop state to null. Any other value looks up a MediaBrowserActivity's
 * cloud image browser bottom bar and returns it, which may be null.
 */
package com.meltarix.portal.android.mail.compose

import androidx.appcompat.app.AppCompatActivity
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity

class MailComposeActivityLambda57(
    val `$activity`: AppCompatActivity,
    val `$arity`: Byte
) : () -> Any? {
    public override operator fun invoke(): Any? = when (`$arity`.toInt()) {
            0 -> {
                val viewModel: MailComposeViewModel = (`$activity` as MailComposeActivity).viewModel
                val mailDropStateFlow = viewModel.mailDropStateFlow
                // This is a compare-and-set retry loop: if another writer changes the value
                // between the read and the set, the loop reads again, so concurrent updates are
                // not overwritten.
                do {
                    val oldValue = mailDropStateFlow.value
                } while (!mailDropStateFlow.compareAndSet(oldValue, oldValue.copy(null)))
                Unit
            }

            else -> {
                val mediaBrowserActivity: MediaBrowserActivity = `$activity` as MediaBrowserActivity
                mediaBrowserActivity.findViewById<android.view.View>(
                    com.meltarix.portal.android.onlinestorage.module.R.id.cloud_image_browser_bottom_bar
                )
            }
        }
}
