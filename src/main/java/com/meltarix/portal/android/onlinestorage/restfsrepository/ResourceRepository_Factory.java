/*
 * supplies ResourceRepository instances for dependency injection by reading four providers
 * (account manager, context, resource helper and IO dispatcher) and passing their values on.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

/**
 * a factory with no state beyond its providers; each get call returns a separate repository.
 */
public final class ResourceRepository_Factory implements Factory<ResourceRepository> {

    public final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;
    public final Provider<Context> contextProvider;
    public final Provider<ResourceHelper> resourceHelperProvider;
    public final Provider<CoroutineDispatcher> ioDispatcherProvider;

    public ResourceRepository_Factory(
            Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
            Provider<Context> contextProvider,
            Provider<ResourceHelper> resourceHelperProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider
    ) {
        this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
        this.contextProvider = contextProvider;
        this.resourceHelperProvider = resourceHelperProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public ResourceRepository get() {
        // unlike QuotaRepository_Factory, the account manager comes before the context, matching
        // this constructor's parameter order; the dispatcher is widened to CoroutineContext, a
        // cast that always succeeds.
        return new ResourceRepository(
                onlineStorageAccountManagerProvider.get(),
                contextProvider.get(),
                resourceHelperProvider.get(),
                (CoroutineContext) ioDispatcherProvider.get()
        );
    }
}
