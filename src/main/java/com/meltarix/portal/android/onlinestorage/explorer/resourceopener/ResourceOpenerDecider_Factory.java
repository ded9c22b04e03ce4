package com.meltarix.portal.android.onlinestorage.explorer.resourceopener;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.utils.ResourceHelperWrapper;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.oovpreview.repository.OOVPreviewRepository;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.workers.initializers.ExternalDownloadInitializer;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Dagger factory for ResourceOpenerDecider. Every get() call builds a new decider along with its
 * directly created helpers.
 */
public final class ResourceOpenerDecider_Factory implements Factory<ResourceOpenerDecider> {
    public final Provider<Context> appContextProvider;

    public final Provider<NetworkUtils> networkUtilsProvider;

    public final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

    public final Provider<OOVPreviewRepository> oovPreviewRepositoryProvider;

    public final Provider<CoroutineScope> ioScopeProvider;

    /**
     * The parameter ooviwRepositoryProvider is what fills oovPreviewRepositoryProvider.
     */
    public ResourceOpenerDecider_Factory(Provider<Context> appContextProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<OOVPreviewRepository> ooviwRepositoryProvider, Provider<CoroutineScope> ioScopeProvider) {
        this.appContextProvider = appContextProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
        this.oovPreviewRepositoryProvider = ooviwRepositoryProvider;
        this.ioScopeProvider = ioScopeProvider;
    }

    @Override
    public ResourceOpenerDecider get() {
        // The arguments must follow the constructor's parameter order. FileUtilsWrapper, ResourceHelperWrapper and
        // ExternalDownloadInitializer are created with new on every call, so they come from
        // outside the graph and cannot be swapped through it.
        return new ResourceOpenerDecider(
                this.appContextProvider.get(),
                this.networkUtilsProvider.get(),
                this.onlineStorageAccountManagerProvider.get(),
                new FileUtilsWrapper(),
                new ResourceHelperWrapper(),
                this.oovPreviewRepositoryProvider.get(),
                new ExternalDownloadInitializer(),
                this.ioScopeProvider.get());
    }
}
