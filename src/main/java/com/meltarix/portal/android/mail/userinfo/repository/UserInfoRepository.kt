/*
 * Describes per-account user info storage: one-off reads, an observable flow, removal, and a sync
 * that refreshes the entries for a list of accounts.
 */
package com.meltarix.portal.android.mail.userinfo.repository

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.userinfo.model.UserInfo
import kotlinx.coroutines.flow.Flow

interface UserInfoRepository {

    suspend fun getUserInfo(accountId: AccountId): UserInfo?

    fun getUserInfoFlow(accountId: AccountId): Flow<UserInfo?>

    suspend fun removeUserInfo(accountId: AccountId)

    suspend fun syncUserInfos(accounts: List<AccountId>)
}
