package com.meltarix.portal.mailview.ui

import android.os.Bundle
import com.meltarix.portal.android.mail.commons.util.OpenedFrom
import timber.log.Timber

internal suspend fun MailViewActivity.loadFolderAndMails(savedInstanceState: Bundle?, extras: Bundle?) {
    // A restored activity reuses its saved folder and skips the widget and notification handling
    // below.
    if (savedInstanceState != null) {
        folder = savedInstanceState.getParcelable("MailViewActivity.Folder")
    } else if (extras != null) {
        // A parcel that fails to unmarshal is treated like a missing folder, so the screen closes
        // instead of crashing.
        folder = try {
            extras.getParcelable("MailViewActivity.Folder")
        } catch (e: RuntimeException) {
            Timber.w(e, "The parcelable couldn't be unmarshalled")
            null
        }
        if (folder == null) {
            finish()
            return
        }

        val openedFrom = viewModel.folderOfOrigin

        // Only widget and notification launches adjust the folder and store the launching account
        // as the last used one.
        if (openedFrom == OpenedFrom.WIDGET || openedFrom == OpenedFrom.NOTIFICATION) {
            folder = viewModel.adjustVirtualFolderIfOneInboxEnabled(folder, openedFrom)
            viewModel.openedFromNotificationOrWidget = true
            val accountId = extras.getLong("MailViewActivity.AccountId")
            viewModel.preferences.setLastUsedAccountId(accountId)
        }
    }
    viewModel.loadMails(folder)
}
