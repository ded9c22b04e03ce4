/*
 * Defines how one UserInfo per AccountId is read, observed, stored and removed; both get and
 * getFlow yield null when nothing is stored.
 */
package com.meltarix.portal.android.mail.userinfo.data

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.userinfo.model.UserInfo
import kotlinx.coroutines.flow.Flow

interface UserInfoDataSource {

    suspend fun get(id: AccountId): UserInfo?

    fun getFlow(id: AccountId): Flow<UserInfo?>

    suspend fun remove(id: AccountId)

    suspend fun set(id: AccountId, info: UserInfo)
}
