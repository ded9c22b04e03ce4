/*
 * Declares the three account objects this component hands out: the app's account manager, the
 * Android-backed system account manager and the data-store provider.
 */
package com.meltarix.portal.android.mail.account.di

import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.account.manager.SystemAccountManager

interface AccountComponent {

    fun provideAccountManager(): AccountManager
    fun provideSystemAccountManager(): SystemAccountManager

    fun provideDataStoreProvider(): DataStoreProvider
}
