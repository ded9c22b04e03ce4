/*
 * Holds a mail list's delete action, its supported actions and an optional item-click executor.
 * The draft-specific executor passed in is exposed under the wider MailListItemClickExecutor type
 * and may be null.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.ui.maillist.DeleteAction
import com.meltarix.portal.ui.maillist.MailListAction
import com.meltarix.portal.ui.maillist.MailListItemClickExecutor
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftListItemClickExecutor

class MailListConnector(
    val deleteAction: DeleteAction,
    val supportedActions: List<@JvmSuppressWildcards MailListAction>,
    listItemClickExecutor: DraftListItemClickExecutor?,
) {
    val listItemClickExecutor: MailListItemClickExecutor? = listItemClickExecutor
}
