/*
 * Sends a share link as plain text to a chosen app. It builds either the bare URL or a formatted
 * message, starts an ACTION_SEND intent aimed at the app's component, then finishes the activity.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import android.content.ComponentName
import android.content.Intent
import com.meltarix.portal.android.onlinestorage.module.R
import java.util.Locale

class SendLinkToAppHandler(val fragment: SharingPickerDialogFragment) :
    (Pair<SharingPickerViewModel.ShareDetailModel, PickerItem.AppItem>) -> Unit {

    override fun invoke(pair: Pair<SharingPickerViewModel.ShareDetailModel, PickerItem.AppItem>) {
        val shareDetail = pair.first
        val appItem = pair.second
        // Clipboard targets get the bare link, all other apps a descriptive text
        val text: String = if (appItem.className.lowercase(Locale.US).contains("clipboard")) {
            // A null share URL throws here.
            shareDetail.shareUrl!!
        } else {
            val appName = fragment.resources.getString(R.string.cloud_app_name_branded)
            val expiration = shareDetail.expiration
            // Only an explicit true adds the writable note; false or null leave it empty.
            val writableText = if (shareDetail.writable == true) {
                fragment.getString(R.string.cloud_sharing_share_writable_text)
            } else {
                ""
            }
            var expirationText = ""
            // -1 means no expiration and leaves the text empty; a null expiration passes this
            // check and throws at the assertion below.
            if (expiration != -1L) {
                expirationText = fragment.getString(
                    R.string.cloud_sharing_share_expiration_text,
                    fragment.labelsProvider.getShareExpirationDateText(expiration!!)
                )
            }
            // The template receives the name, the branded app name, the URL, the writable text and
            // the expiration text, in that order.
            fragment.resources.getString(
                R.string.cloud_sharing_share_url_text,
                shareDetail.name,
                appName,
                shareDetail.shareUrl,
                writableText,
                expirationText
            )
        }
        val context = fragment.requireContext()
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.component = ComponentName(appItem.packageName, appItem.className)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(intent)
        fragment.requireActivity().finish()
    }
}
