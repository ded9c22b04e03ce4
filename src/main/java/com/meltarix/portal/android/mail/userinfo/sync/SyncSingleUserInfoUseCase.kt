/*
 * Contract for syncing the user info of exactly one account.
 */
package com.meltarix.portal.android.mail.userinfo.sync

import com.meltarix.portal.android.mail.account.data.AccountId

interface SyncSingleUserInfoUseCase {
    suspend operator fun invoke(id: AccountId)
}
