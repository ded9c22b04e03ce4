/*
 * Stores mail category notification settings in one Preferences DataStore and exposes each setting
 * as a flow. Two global flags, one set by Cocos and one by the debug drawer, read as false when
 * they are absent. Per-account category flags read as true when absent. Turning the debug drawer
 * bypass off also writes true to every category for the given account.
 */
package com.meltarix.portal.mailcategorynotification.featureconfig

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import com.meltarix.portal.android.mail.account.data.AccountId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The top-level delegate keeps one DataStore for this file name, so every instance of the class
 * below reads and writes the same preferences.
 */
private val Context.mailCategoryNotificationDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "mail_category_notification_data_store"
)

class MailCategoryNotificationDataStore(context: Context) : MailCategoryNotificationConfig {

    private val dataStore = context.mailCategoryNotificationDataStore

    override fun isEnabledByCocos(): Flow<Boolean> = dataStore.data
        .map { it[COCOS_MAIL_CATEGORY_NOTIFICATION_ENABLED] ?: false }

    override suspend fun setEnabledByCocos(enabled: Boolean) {
        dataStore.edit {
            it[COCOS_MAIL_CATEGORY_NOTIFICATION_ENABLED] = enabled
        }
    }

    override fun isBypassedByDebugDrawer(): Flow<Boolean> = dataStore.data
        .map { it[DEBUG_DRAWER_MAIL_CATEGORY_NOTIFICATION_BYPASS] ?: false }

    override suspend fun setBypassedByDebugDrawer(enabled: Boolean, accountId: AccountId) {
        dataStore.edit { it[DEBUG_DRAWER_MAIL_CATEGORY_NOTIFICATION_BYPASS] = enabled }
        // The bypass flag is written first, and the category reset runs only when the bypass is
        // turned off.
        if (!enabled) {
            // Debug drawer setting is false, reset all mail category settings for the account
            resetAllCategoriesForAccount(accountId)
        }
    }

    override fun isCategoryEnabled(
        category: MailCategoryNotificationKeys,
        accountId: AccountId
    ): Flow<Boolean> = dataStore.data
        .map { it[category.categoryKey(accountId)] ?: true }

    override suspend fun setCategoryEnabled(
        category: MailCategoryNotificationKeys,
        accountId: AccountId,
        enabled: Boolean
    ) {
        dataStore.edit {
            it[category.categoryKey(accountId)] = enabled
        }
    }

    private suspend fun resetAllCategoriesForAccount(accountId: AccountId) {
        // Each enum entry is written in its own edit call, so categories added to the enum are
        // reset too.
        MailCategoryNotificationKeys.entries.forEach { categoryId ->
            setCategoryEnabled(categoryId, accountId, true)
        }
    }

    // The key is the category key with the account uuid appended, so key "a." and uuid "u1" give
    // "a.u1" and accounts never share a flag.
    private fun MailCategoryNotificationKeys.categoryKey(accountId: AccountId) =
        booleanPreferencesKey(key.plus(accountId.uuid))

    companion object {

        val COCOS_MAIL_CATEGORY_NOTIFICATION_ENABLED =
            booleanPreferencesKey("cocos.mail.category.notification.enabled")

        val DEBUG_DRAWER_MAIL_CATEGORY_NOTIFICATION_BYPASS =
            booleanPreferencesKey("debug.drawer.mail.category.notification.bypass")
    }
}
