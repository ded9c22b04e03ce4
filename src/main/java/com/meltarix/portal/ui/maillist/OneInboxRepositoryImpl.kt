/*
 * Keeps an observable map from account id to One Inbox state, seeded from stored accounts and
 * refreshed whenever the One Inbox choice changes. Changes arrive in two ways: direct calls to
 * onOneInboxChange, and a coroutine that turns smart inbox permission updates into a chosen or
 * not-chosen value. Each change is saved on the account and pushed to the mail settings
 * repository. A fresh map is then published on the state flow.
 */
package com.meltarix.portal.ui.maillist

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.commons.smartinbox.PermissionType
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.OneInboxRepository
import com.meltarix.portal.mail.maillist.OneInboxState
import com.meltarix.portal.oneinbox.OneInboxSupportProvider
import com.meltarix.portal.repository.MailSettingsRepository
import com.meltarix.portal.ui.smartinbox.PermissionData
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * These aliases only label which account key a method takes, the numeric id or the uuid string.
 */
private typealias AccountId = Long
private typealias AccountUuid = String

class OneInboxRepositoryImpl(
    private val featureManagerProvider: FeatureManagerModuleAdapter,
    timeRetriever: TimeRetriever,
    private val preferences: Preferences,
    private val mailSettingsRepository: MailSettingsRepository,
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    oneInboxSupportProvider: OneInboxSupportProvider,
    coroutineDispatcher: CoroutineDispatcher,
) : OneInboxRepository {

    /**
     * SupervisorJob keeps one failing child from cancelling the scope, and nothing in this class
     * cancels the scope itself.
     */
    private val coroutineScope = CoroutineScope(coroutineDispatcher + SupervisorJob())
    /**
     * Starts with a single entry under key -100 whose flags are all false, and the init block adds
     * real accounts beside it without removing it.
     */
    private val _userIdOneInboxStateMapFlow =
        MutableStateFlow(
            mapOf(
                Pair(
                    -100L,
                    OneInboxState(
                        accountId = -100L,
                        isOneInboxChosen = false,
                        isOneInboxActive = false,
                        isOneInboxFeatureEnabled = false,
                        isSmartInboxSetupFeatureEnabled = false,
                    ),
                ),
            ),
        )

    override val userIdOneInboxStateMapFlow: StateFlow<Map<Long, OneInboxState>> = _userIdOneInboxStateMapFlow

    init {
        // Builds one state per stored account and merges it into the map, and the right-hand side
        // of the plus wins, so a stored account replaces any existing entry with the same id.
        preferences.getAccounts().associate { account ->
            account.accountId to OneInboxState(
                accountId = account.accountId,
                isOneInboxChosen = account.isOneInboxChosen,
                isOneInboxActive = account.isOneInboxActive,
                isOneInboxFeatureEnabled = OneInboxSupportProvider.isSupported(account),
                isSmartInboxSetupFeatureEnabled = featureManagerProvider.isSmartInboxSetupFeatureEnabled(account),
            )
        }.apply {
            _userIdOneInboxStateMapFlow.update { map ->
                map + this
            }
        }

        // Follow smart inbox permission changes with the one inbox choice
        coroutineScope.launch {
            // Each emission pairs an account uuid with permission data, and entries of any other
            // permission type are ignored.
            smartInboxPermissionStore.permissionUpdatedFlow.collect { permissionUpdated ->
                val accountUuid: AccountUuid = permissionUpdated.first
                val permissionType: PermissionData = permissionUpdated.second
                if (permissionType.type == PermissionType.SI_SMART_INBOX) {
                    // For example, a VALID smart inbox permission for uuid "a" calls
                    // onOneInboxChange("a", true), and every other status passes false.
                    val chosen = permissionType.state == PermissionStatus.VALID
                    onOneInboxChange(accountUuid = accountUuid, isOneInboxChosen = chosen)
                }
            }
        }
    }

    /**
     * An unknown account reads as not shown.
     */
    override fun isCategoryTeaserSpotlightShown(accountId: AccountId): Boolean {
        return preferences.getAccount(accountId)?.isCategoryTeaserSpotlightShown ?: false
    }

    override fun isOneInboxAvailableByPermission(accountUuid: AccountUuid): Boolean {
        return smartInboxPermissionStore.readPermission(accountUuid)?.state == PermissionStatus.VALID
    }

    /**
     * Returns null when no account has this id, so each caller decides what a missing account
     * means.
     */
    override fun isOneInboxChosen(accountId: AccountId): Boolean? {
        return preferences.getAccount(accountId)?.isOneInboxChosen
    }

    /**
     * Unknown uuids and unchanged choices return early, so a repeated permission event neither
     * saves the account nor emits a new map.
     */
    override suspend fun onOneInboxChange(accountUuid: AccountUuid, isOneInboxChosen: Boolean) {
        preferences.getAccount(accountUuid)?.let { account ->
            if (account.isOneInboxChosen == isOneInboxChosen) {
                return
            }

            account.isOneInboxChosen = isOneInboxChosen
            // Written synchronously right away, so the new choice is stored before hasUsedOneInbox
            // and the toggle time are set.
            account.save(account.preferences, synchronously = true)

            if (OneInboxSupportProvider.isSupported(account)) {
                // This flag is only ever set to true here, and only for accounts that support One
                // Inbox.
                account.hasUsedOneInbox = true
                account.save(account.preferences, synchronously = true)
            }

            account.lastTimeUserToggledOneInbox = System.currentTimeMillis()

            // The mail settings follow the new choice, and the final save and map update run after
            // this call returns.
            mailSettingsRepository.setOneInboxActive(
                account.mUuid,
                isOneInboxChosen,
            )

            account.save(preferences, synchronously = true)
            // Publishing after the save means collectors see the state that was just stored.
            updateMapAndFlow(account)
        }
    }

    /**
     * Only the account flag changes, and nothing is published to the state flow.
     */
    override fun setCategoryTeaserSpotlightShown(accountId: AccountId) {
        preferences.getAccount(accountId)?.let { account ->
            account.isCategoryTeaserSpotlightShown = true
            account.save(preferences, synchronously = true)
        }
    }

    /**
     * Rebuilds the whole state from the account, so isOneInboxActive and both feature flags are
     * refreshed as well. MutableStateFlow.update applies the change atomically, so concurrent
     * callers do not lose each other's entries.
     */
    private fun updateMapAndFlow(account: Account) {
        val oneInboxState = OneInboxState(
            accountId = account.accountId,
            isOneInboxChosen = account.isOneInboxChosen,
            isOneInboxActive = account.isOneInboxActive,
            isOneInboxFeatureEnabled = OneInboxSupportProvider.isSupported(account),
            isSmartInboxSetupFeatureEnabled = featureManagerProvider.isSmartInboxSetupFeatureEnabled(account),
        )
        _userIdOneInboxStateMapFlow.update {
            it + (account.accountId to oneInboxState)
        }
    }

    /**
     * An id with no stored account also leaves the map unchanged.
     */
    override fun updateState(accountId: AccountId?) {
        // A null id updates nothing.
        preferences.getAccount(accountId ?: return)?.let { updateMapAndFlow(it) }
    }
}
