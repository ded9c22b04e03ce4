package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.InboxAdAccount

/**
 * The inbox ad view of a mail account: its uuid, its account id and its local database id.
 */
fun Account.toInboxAdAccount(): InboxAdAccount = InboxAdAccount(mUuid, toAccountId(), accountId)
