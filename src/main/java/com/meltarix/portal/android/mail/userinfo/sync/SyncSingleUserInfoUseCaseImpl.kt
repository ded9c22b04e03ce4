package com.meltarix.portal.android.mail.userinfo.sync

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.userinfo.repository.UserInfoRepository

/**
 * Syncs the user info of a single account only.
 */
class SyncSingleUserInfoUseCaseImpl(
    private val userInfoRepository: UserInfoRepository,
) : SyncSingleUserInfoUseCase {
    override suspend operator fun invoke(id: AccountId) {
        // Reuses the batch sync with a one-element list, so single and bulk syncs share one path.
        userInfoRepository.syncUserInfos(listOf(id))
    }
}
