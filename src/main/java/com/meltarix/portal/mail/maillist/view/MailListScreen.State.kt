package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.model.MailList

/**
 * currentList may be null while content still holds an item list.
 */
data class State(
    val content: Content.MailList,
    val currentList: MailList?,
    val isLoading: Boolean,
)
