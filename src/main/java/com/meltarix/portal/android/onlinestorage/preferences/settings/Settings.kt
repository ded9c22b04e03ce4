/*
 * Defines the contract of a settings screen: the state it renders, one-off events it emits and the
 * user actions it accepts. State defaults to an empty item list with account management
 * disallowed.
 */
package com.meltarix.portal.android.onlinestorage.preferences.settings

import android.content.Intent
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlin.reflect.KClass

interface Settings {

    data class State(
        val settings: ImmutableList<SettingsItem> = persistentListOf(),
        val isAccountManagementAllowed: Boolean = false,
    )

    sealed interface Event {

        data class LaunchIntent(
            val intent: Intent,
        ) : Event

        data class NavigateToActivity(
            val activityClass: KClass<*>,
        ) : Event

        data class NavigateToAccountInfo(
            val accountId: AccountId,
        ) : Event

        /**
         * A plain class, not a data class or object, so instances compare by identity and two
         * dialog requests are never equal.
         */
        class ShowRemoveAccountDialog : Event
    }

    sealed interface Action {

        data object OnScreenVisible : Action

        data object RefreshSettings : Action

        data class OnSettingsItemClick(
            val item: SettingsItem,
        ) : Action

        data class OnRemoveAccountClick(
            val account: OnlineStorageAccount,
        ) : Action
    }
}
