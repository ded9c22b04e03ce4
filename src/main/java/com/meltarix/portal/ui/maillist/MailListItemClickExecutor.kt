package com.meltarix.portal.ui.maillist

import android.app.Activity
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.iap.IapLauncher

/**
 * Responsible for the action executed when the user clicks a mail.
 */
interface MailListItemClickExecutor {
    /**
     * selectedMails holds the current selection alongside the clicked item and may contain null
     * entries.
     */
    fun openItem(
        activity: Activity,
        folderType: FolderType,
        item: MailListContentItem,
        iapLauncher: IapLauncher,
        selectedMails: Set<MailListContentItem?>,
    )
}
