package com.meltarix.portal.android.mail.advertising.domain.model.inboxad

import com.meltarix.portal.android.mail.account.data.AccountId

/**
 * The mail account of an inbox ad.
 *
 * @property uuid The uuid of the mail account.
 * @property accountId The id of the mail account.
 * @property localId The local id of the mail account.
 */
data class InboxAdAccount(
    val uuid: String,
    val accountId: AccountId,
    val localId: Long
)
