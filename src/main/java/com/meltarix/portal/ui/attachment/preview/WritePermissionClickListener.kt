/*
 * On click, asks the fragment to request WRITE_EXTERNAL_STORAGE. The result returns to the
 * fragment's permission callback with request code 1.
 */
package com.meltarix.portal.ui.attachment.preview

import android.Manifest
import android.view.View

internal class WritePermissionClickListener(private val fragment: AttachmentPreviewFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val perms = Array(1, { Manifest.permission.WRITE_EXTERNAL_STORAGE })

        fragment.requestPermissions(perms, 1)
    }
}
