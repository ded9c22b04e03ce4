/*
 * Chooses, per folder type, between a special MailListConnector and the default click executor,
 * delete handler and action list. Connectors are looked up by the integer value of the folder
 * type. A folder with a connector gets that connector's click executor, supported actions and
 * delete action instead of the defaults.
 */
package com.meltarix.portal.ui.maillist

import android.app.Activity
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.injection.modules.MailListConnector
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.iap.IapLauncher
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import com.meltarix.portal.ui.maillist.viewmodel.MailListClickExecutor

/**
 * Provides mail list actions, delegating to special connectors for the folder types that have one.
 */
class MailListActionProvider(
    private val mailListItemClickExecutor: MailListClickExecutor,
    private val mailsDeleteActionHandler: MailsDeleteActionHandler,
    private val specialMailListConnectors: Map<Int, MailListConnector>,
) {

    fun executeMailItemClickAction(
        activity: Activity,
        folderType: FolderType,
        item: MailListContentItem,
        iapLauncher: IapLauncher,
        allFilters: Set<MailFilter>,
    ) {
        if (specialMailListConnectors.containsKey(folderType.value)) {
            val action = specialMailListConnectors.getValue(folderType.value).listItemClickExecutor
            // If the connector has no click executor, the click does nothing; there is no fallback
            // to the default executor.
            action?.openItem(
                activity,
                folderType,
                item,
                iapLauncher,
                allFilters,
            )
        } else {
            mailListItemClickExecutor.openItem(
                activity,
                folderType,
                item,
                iapLauncher,
                allFilters,
            )
        }
    }

    fun getListOfSupportedActions(accountId: Long, folderType: FolderType): List<MailListAction> = if (
        specialMailListConnectors.containsKey(folderType.value)
    ) {
        // A connector's action list is used as is, so the unified-account check below does not
        // apply to special folders.
        specialMailListConnectors.getValue(folderType.value).supportedActions
    } else {
        // -100 marks the unified account, where moving is not offered
        if (accountId == -100L) {
            // Keeps every other action in enum declaration order, dropping only MOVE.
            MailListAction.entries.filter { action -> action != MailListAction.MOVE }
        } else {
            MailListAction.entries
        }
    }

    fun provideMailDeleteActionHandler(folderType: FolderType): DeleteAction =
        if (specialMailListConnectors.containsKey(folderType.value)) {
            specialMailListConnectors.getValue(folderType.value).deleteAction
        } else {
            mailsDeleteActionHandler
        }
}
