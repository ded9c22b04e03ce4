package com.meltarix.portal.mailview.ui

import android.os.Bundle

import com.meltarix.portal.android.mail.commons.util.OpenedFrom
import com.meltarix.portal.model.Folder

// Resolves the folder from the bundle and prepares the app for being opened from outside
internal suspend fun MailViewActivity.arrangeNavDrawer(
    bundle: Bundle, openedFrom: OpenedFrom, accountId: Long
) {
    // Skipped when the adjustment yields null, and the folder then stays unchanged.
    viewModel.adjustVirtualFolderIfOneInboxEnabled(
        bundle.getParcelable<Folder>("MailViewActivity.Folder"), openedFrom
    )?.let {
        // The same mapped folder is stored and passed on.
        val generalFolder = moduleAdapter.mapToGeneralFolderIfOneInbox(accountId, it)
        folder = generalFolder
        moduleAdapter.arrangeOpeningAppFromOutside(accountId, generalFolder)
    }
}
