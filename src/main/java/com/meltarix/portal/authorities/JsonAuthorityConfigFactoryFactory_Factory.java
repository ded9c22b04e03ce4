/*
 * Supplies JsonAuthorityConfigFactoryFactory to Dagger: each get() reads the current Context from
 * the provider and builds a new instance, and nothing is cached.
 */
package com.meltarix.portal.authorities;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class JsonAuthorityConfigFactoryFactory_Factory implements Factory<JsonAuthorityConfigFactoryFactory> {
    public final Provider<Context> contextProvider;

    public JsonAuthorityConfigFactoryFactory_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public JsonAuthorityConfigFactoryFactory get() {
        return new JsonAuthorityConfigFactoryFactory(contextProvider.get());
    }
}
