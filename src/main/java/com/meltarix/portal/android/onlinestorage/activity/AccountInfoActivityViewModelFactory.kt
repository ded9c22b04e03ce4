/*
 * Creates AccountInfoViewModel instances for a ViewModelProvider from the four dependencies given
 * to its constructor. Any other requested class makes create throw instead of returning a model.
 */
package com.meltarix.portal.android.onlinestorage.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionUrlProvider
import kotlin.coroutines.CoroutineContext

internal class AccountInfoActivityViewModelFactory(
    private val accountDeletionUrlProvider: AccountDeletionUrlProvider,
    private val hostApi: HostApi,
    private val accountAvatarRepository: AccountAvatarRepository,
    private val ioDispatcher: CoroutineContext,
) : ViewModelProvider.Factory {
    /**
     * The cast to T is unchecked, but the only branch that returns a value has passed the
     * isAssignableFrom test.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The test passes when modelClass is AccountInfoViewModel or one of its supertypes.
        return if (modelClass.isAssignableFrom(AccountInfoViewModel::class.java)) {
            AccountInfoViewModel(
                accountDeletionUrlProvider,
                hostApi,
                accountAvatarRepository,
                ioDispatcher,
            )
        } else {
            throw IllegalArgumentException("${modelClass.canonicalName} is not assignable" + " from SharedWithMeViewModel")
        } as T
    }
}
