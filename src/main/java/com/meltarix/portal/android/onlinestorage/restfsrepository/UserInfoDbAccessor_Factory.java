/*
 * supplies UserInfoDbAccessor instances for dependency injection; each get call builds a new
 * accessor from the context provider, and UserInfoRepository_Factory calls it directly.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory object for building the UserInfoDbAccessor
 */
public final class UserInfoDbAccessor_Factory implements Factory<UserInfoDbAccessor> {
    public final Provider<Context> contextProvider;

    public UserInfoDbAccessor_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public UserInfoDbAccessor get() {
        return new UserInfoDbAccessor(contextProvider.get());
    }
}
