package com.meltarix.portal.mail.maillist.view

import kotlinx.collections.immutable.ImmutableList

sealed interface Content {
    /**
     * ImmutableList lets Compose treat the content as stable across recompositions.
     */
    data class MailList(val mails: ImmutableList<MailListItem>) : Content
}
