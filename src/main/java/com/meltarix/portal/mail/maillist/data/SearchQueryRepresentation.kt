package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.android.mail.types.FolderType

/**
 * MailList representation for search queries.
 */
data class SearchQueryRepresentation(val query: String, override val accountId: Long) :
    MailListRepresentation(FolderType.Special.Search, 0, accountId)
