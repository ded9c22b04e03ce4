/*
 * Picks at most one attention message for a host account, and only when the account has the CLOUD
 * capability. It takes every AttentionMessages entry, orders them by priority, filters them
 * through store flags and a storage-usage check, then keeps the first one that has not expired.
 * The usage check is a suspend call that sums used quota over all online-storage accounts on the
 * repository's IO dispatcher.
 */
package com.meltarix.portal.android.onlinestorage.advertising.attentionmessage

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import com.meltarix.portal.android.onlinestorage.utils.UserAccountInfoManager

import kotlinx.coroutines.withContext

class AttentionMessagesManager(
    internal val store: AttentionMessageStore,
    internal val hostApi: HostApi,
    private val currentTime: CurrentTime,
    private val quotaRepository: QuotaRepository,
    private val onlineStorageAccountManager: OnlineStorageAccountManager
) {

    suspend fun getAttentionMessage(account: HostAccount): AttentionMessage? {
        if (!account.capabilities.contains(Capability.CLOUD)) {
            return null
        }

        val attentionMessages = AttentionMessages.values().map { it.attentionMessage }

        // Computed once before filtering, and computed even when the filters below drop every
        // message.
        val storageIsNotUsed = storageIsNotUsedForAllAccounts()

        // Sorting by priority first makes find return the lowest-priority message that passes
        // every filter and has not expired, or null.
        return attentionMessages.sortedBy { it.priority }
                .filter { attentionMessage -> store.isAttentionMessageEnabled() }
                .filter { attentionMessage -> !isIndicatorDisplayed(601) }
                .filterNot { attentionMessage -> attentionMessage == AttentionMessages.ONBOARDING_DOT.attentionMessage && !storageIsNotUsed }
                .find { attentionMessage -> System.currentTimeMillis() < attentionMessage.expirationDate }
    }

    /**
     * Does the same lookup as the store's isAttentionIndicatorDisplayed, but reads the store's
     * preferences directly.
     */
    private fun isIndicatorDisplayed(id: Int): Boolean {
        return store.preferences.getStringSet(AttentionMessageStore.PrefKeys.DISPLAYED_ATTENTION_INDICATOR.value, setOf())!!
                .map { it.toInt() }
                .contains(id)
    }

    private suspend fun storageIsNotUsedForAllAccounts(): Boolean {
        // Each account's quota is read in turn on the IO dispatcher, one account at a time. A
        // missing quota definition counts as 0.
        val usedStorageSumForAllAccounts = onlineStorageAccountManager.listOfAccounts.toList().sumOf { hostAccount ->
            withContext(quotaRepository.ioDispatcher) { UserAccountInfoManager(quotaRepository.context, hostAccount).getQuotaDefinition()?.current ?: 0L }
        }
        // The limit is inclusive: 1024 * 1024 = 1,048,576 units of current. With no accounts the
        // sum is 0, so the result is true.
        return usedStorageSumForAllAccounts <= 1024 * 1024
    }
}
