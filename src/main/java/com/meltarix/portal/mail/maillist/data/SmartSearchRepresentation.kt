/*
 * Search-typed mail list source with expiry 0 whose data-class equality covers state, accountId
 * and query.
 */
package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.SmartSearchState

data class SmartSearchRepresentation(
    val state: SmartSearchState,
    override val accountId: Long,
    val query: String,
) : MailListRepresentation(FolderType.Special.Search, 0, accountId)
