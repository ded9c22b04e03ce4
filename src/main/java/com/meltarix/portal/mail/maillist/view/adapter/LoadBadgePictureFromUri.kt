/*
 * Launches the holder's load of a cached picture URI into the row's checkbox, in the caller's
 * scope and dispatcher, with the fallback drawable passed along.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.net.Uri

import com.meltarix.portal.mail.maillist.ui.contactview.TextDrawable

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LoadBadgePictureFromUri(
        private val holder: MailListMailViewHolder,
        private val pictureUri: Uri,
        private val fallbackDrawable: TextDrawable) {

    /**
     * The Job from launch is dropped, so only cancelling the scope stops the load.
     */
    fun launchIn(scope: CoroutineScope, dispatcher: CoroutineDispatcher) {
        scope.launch(dispatcher) {
            holder.loadPictureToCheckbox(pictureUri, fallbackDrawable)
        }
    }
}
