/*
 * Declares reads and writes for mail category notification switches: a global Cocos flag, a
 * per-account per-category flag and a debug drawer bypass. Each value is read as a Flow and
 * written through a suspend setter.
 */
package com.meltarix.portal.mailcategorynotification.featureconfig

import com.meltarix.portal.android.mail.account.data.AccountId

import kotlinx.coroutines.flow.Flow

interface MailCategoryNotificationConfig {
    fun isEnabledByCocos(): Flow<Boolean>

    suspend fun setEnabledByCocos(enabled: Boolean)

    fun isCategoryEnabled(key: MailCategoryNotificationKeys, accountId: AccountId): Flow<Boolean>

    suspend fun setCategoryEnabled(key: MailCategoryNotificationKeys, accountId: AccountId, enabled: Boolean)

    fun isBypassedByDebugDrawer(): Flow<Boolean>

    suspend fun setBypassedByDebugDrawer(enabled: Boolean, accountId: AccountId)
}
