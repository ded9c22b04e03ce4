package com.meltarix.portal.iap.repo

import com.meltarix.portal.account.Account

interface ObfuscatedAccountIdRepository {

    val hasAccountsThatRequireUpdating: Boolean

    suspend fun getObfuscatedAccountId(account: Account): Result<String>

    fun shouldUpdateObfuscatedAccountId(account: Account): Boolean
}
