/*
 * supplies UserInfoRepository instances for dependency injection, combining a database accessor,
 * the account manager and an IO dispatcher.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

/**
 * builds UserInfoRepository class
 */
public final class UserInfoRepository_Factory implements Factory<UserInfoRepository> {
    /**
     * held as the concrete accessor factory, so each repository built here gets a newly
     * constructed UserInfoDbAccessor rather than a shared one.
     */
    public final UserInfoDbAccessor_Factory userInfoDbAccessorProvider;
    public final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;
    public final Provider<CoroutineDispatcher> ioDispatcherProvider;

    public UserInfoRepository_Factory(
            UserInfoDbAccessor_Factory userInfoDbAccessorProvider,
            Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider
    ) {
        this.userInfoDbAccessorProvider = userInfoDbAccessorProvider;
        this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public UserInfoRepository get() {
        // the dispatcher cast widens CoroutineDispatcher to CoroutineContext and always succeeds;
        // arguments follow the constructor's order of accessor, account manager, dispatcher.
        return new UserInfoRepository(userInfoDbAccessorProvider.get(), onlineStorageAccountManagerProvider.get(), (CoroutineContext) ioDispatcherProvider.get());
    }
}
