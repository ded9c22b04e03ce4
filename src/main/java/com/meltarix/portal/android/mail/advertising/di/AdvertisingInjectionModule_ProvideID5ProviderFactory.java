/*
 * Exposes the ID5UseCase by delegating to ID5UseCase_Factory on each get().
 */
package com.meltarix.portal.android.mail.advertising.di;

import com.meltarix.portal.android.mail.advertising.domain.usecase.id5.ID5UseCase;
import com.meltarix.portal.android.mail.advertising.domain.usecase.id5.ID5UseCase_Factory;

import dagger.internal.Factory;

public final class AdvertisingInjectionModule_ProvideID5ProviderFactory implements Factory {
    public final ID5UseCase_Factory id5UseCaseProvider;

    public AdvertisingInjectionModule_ProvideID5ProviderFactory(AdvertisingInjectionModule advertisingInjectionModule, ID5UseCase_Factory iD5UseCase_Factory) {
        this.id5UseCaseProvider = iD5UseCase_Factory;
    }

    @Override
    public final Object get() {
        // The delegate factory decides whether a new use case is built per call. The cast only
        // fixes the static type, because that factory's get() returns Object.
        return (ID5UseCase) this.id5UseCaseProvider.get();
    }
}
