/*
 * Looks up an account's user info synchronously, serving it from an in-memory map and otherwise
 * blocking the caller on the repository's suspend call. Found values are kept in the map; null
 * results are not, so a missing entry is fetched again on the next call.
 */
package com.meltarix.portal.android.mail.userinfo

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.userinfo.model.UserInfo
import com.meltarix.portal.android.mail.userinfo.repository.UserInfoRepository
import dagger.Lazy
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.runBlocking

/**
 * Provider for user info.
 * Keeps an in memory cache of the user info per account.
 */
class UserInfoProvider(private val userInfoRepository: Lazy<UserInfoRepository>) {
    /**
     * Keyed by account UUID plus id; a concurrent map, so threads can read and fill it at once.
     */
    private val userInfoCache = ConcurrentHashMap<AccountId, UserInfo>()

    /**
     * A null account.mUuid makes requireNonNull throw NullPointerException.
     */
    fun getUserInfoBlocking(account: Account) =
        AccountId(Objects.requireNonNull(account.mUuid), account.accountId).let { accountId ->
            userInfoCache[accountId] ?: runBlocking {
                // The repository is only created by Lazy on the first cache miss.
                userInfoRepository.get().getUserInfo(accountId)
            }?.also { userInfo ->
                userInfoCache[accountId] = userInfo
            }
        }
}
