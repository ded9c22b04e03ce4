/*
 * Dagger module that builds the account objects from the application context and preferences
 * interface passed in when it is constructed. The account manager and data-store provider are
 * marked AccountScope, so one instance of each is reused within that scope.
 */
package com.meltarix.portal.android.mail.account.di

import android.content.Context

import com.meltarix.portal.android.mail.account.R
import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.account.manager.SystemAccountManager

import dagger.Module
import dagger.Provides

import android.accounts.AccountManager as AndroidAccountManager

@Module
class AccountInjectionModule(
    private val appContext: Context,
    private val preferencesInterface: PreferencesInterface
) {

    @Provides
    @AccountScope
    fun provideAccountManager(): AccountManager = AccountManager(
        appContext = appContext,
        preferencesInterface = preferencesInterface
    )

    @Provides
    @AccountScope
    fun provideDataStoreProvider(): DataStoreProvider = DataStoreProvider(
        preferencesInterface = preferencesInterface
    )

    /**
     * No scope annotation here, so every request builds a new SystemAccountManager from the
     * platform AccountManager and the account type string resource.
     */
    @Provides
    fun provideSystemAccountManager(): SystemAccountManager {
        val manager = AndroidAccountManager.get(appContext)
        val accountType = appContext.getString(R.string.account_type)

        return SystemAccountManager(manager, accountType)
    }
}
