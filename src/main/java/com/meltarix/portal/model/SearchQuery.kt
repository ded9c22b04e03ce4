/*
 * Mail list defined by a text query within one account.
 */
package com.meltarix.portal.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchQuery(
        val accountId: Long,
        val query: String
) : MailList
