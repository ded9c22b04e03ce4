/*
 * Pairs the mail list adapter with a storage permission launcher that is assigned after
 * construction and may stay null.
 */
package com.meltarix.portal.mail.maillist.helper

import androidx.activity.result.ActivityResultLauncher

import com.meltarix.portal.mail.maillist.MailListModuleAdapter

class AutoUploadPermissionLauncher(
    @JvmField val mailListModuleAdapter: MailListModuleAdapter
) {
    @JvmField
    var storagePermissionLauncher: ActivityResultLauncher<Array<String>>? = null
}
