/*
 * Syncs user info for every account the account manager returns, passing all of their ids to the
 * repository in a single call.
 */
package com.meltarix.portal.android.mail.userinfo.sync

import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.userinfo.repository.UserInfoRepository

class SyncUserInfosUseCaseImpl(
    private val accountManager: AccountManager,
    private val userInfoRepository: UserInfoRepository,
) : SyncUserInfosUseCase {
    override suspend operator fun invoke() {
        userInfoRepository.syncUserInfos(accountManager.getAccounts().map { it.accountId })
    }
}
