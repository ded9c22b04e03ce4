/*
 * Starts an attachment download on click, showing the download progress before asking the view
 * model.
 */
package com.meltarix.portal.ui.attachment.preview

import android.view.View

internal class DownloadClickListener(private val fragment: AttachmentPreviewFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.showDownloadProgress()
        fragment.viewModel.downloadAttachment(false)
    }
}
