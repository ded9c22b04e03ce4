package com.meltarix.portal.android.mail.userinfo

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.manager.CleanAccountData
import com.meltarix.portal.android.mail.userinfo.repository.UserInfoRepository

/**
 * Implementation of generic CleanAccountData that removes the stored user info of an account
 */
class UserInfoAccountCleaner(private val userInfoRepository: UserInfoRepository) : CleanAccountData {
    /**
     * Removes the stored user info for this account id from the repository; nothing else is
     * cleared here.
     */
    override suspend operator fun invoke(id: AccountId) {
        userInfoRepository.removeUserInfo(id)
    }
}
