/*
 * Declares a callback that receives the clicked label's Folder, which may be null.
 */
package com.meltarix.portal.mailview.helper

import com.meltarix.portal.model.Folder

interface SmartInboxHeaderCallback {
    fun onLabelClicked(folder: Folder?)
}
