/*
 * Mail list defined by a smart search state and its query text.
 */
package com.meltarix.portal.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class SmartSearch(
        val state: SmartSearchState,
        val query: String
) : MailList
