/*
 * supplies QuotaUploadRestarter instances for dependency injection by reading four providers and
 * passing their values to the constructor. Each get call returns a new object built from whatever
 * the providers hand out at that moment.
 */
package com.meltarix.portal.android.onlinestorage.quota;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.restfsrepository.QuotaRepository;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

/**
 * builds QuotaUploadRestarter class
 */
public final class QuotaUploadRestarter_Factory implements Factory<QuotaUploadRestarter> {
    public final Provider<QuotaRepository> quotaRepositoryProvider;
    public final Provider<TransferQueueHelper> transferQueueHelperProvider;
    public final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;
    /**
     * the upper-bounded wildcard accepts a provider of any CoroutineContext subtype, such as a
     * coroutine dispatcher.
     */
    public final Provider<? extends CoroutineContext> dispatcherProvider;

    public QuotaUploadRestarter_Factory(
            Provider<QuotaRepository> quotaRepositoryProvider,
            Provider<TransferQueueHelper> transferQueueHelperProvider,
            Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
            Provider<? extends CoroutineContext> dispatcherProvider) {
        this.quotaRepositoryProvider = quotaRepositoryProvider;
        this.transferQueueHelperProvider = transferQueueHelperProvider;
        this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public QuotaUploadRestarter get() {
        // arguments follow the constructor's order: quota repository, transfer queue helper,
        // account manager, then coroutine context; the cast only restates the wildcard's upper
        // bound, so it cannot fail.
        return new QuotaUploadRestarter(
                quotaRepositoryProvider.get(),
                transferQueueHelperProvider.get(),
                onlineStorageAccountManagerProvider.get(),
                (CoroutineContext) dispatcherProvider.get());
    }
}
