package com.meltarix.portal.ui.foldermanagement

/**
 * Callback interface used to receive the selected Expire time for a folder.
 */
interface ExpireTimeSelected {

    /**
     * The dialog's options send 0 for never and 1 to 365 for the other choices.
     */
    fun selectedExpireTimeForFolder(numberOfDays: Int, folderId: Long)
}
