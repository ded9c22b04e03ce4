/*
 * For each emitted directory path, records the open-folder action and then has the fragment open
 * that folder in an external app.
 */
package com.meltarix.portal.ui.attachment.preview

import androidx.lifecycle.Observer

class OpenLocalFolderObserver(private val fragment: AttachmentPreviewFragment) : Observer<String> {
    override fun onChanged(dirPath: String) {
        fragment.trackOpenLocalFolder()
        fragment.launchExternalFolder(dirPath)
    }
}
