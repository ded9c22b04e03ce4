/*
 * Click listener that ignores the clicked view and asks the fragment to copy to the clipboard.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import android.view.View

class CopyLinkClickListener(val fragment: SharingPickerDialogFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.copyToClipboard()
    }
}
