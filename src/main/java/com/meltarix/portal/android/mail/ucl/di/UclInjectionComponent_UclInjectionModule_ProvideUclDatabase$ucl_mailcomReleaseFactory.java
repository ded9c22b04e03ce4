/*
 * Produces the UclDatabase by passing the application Context from the stored provider to the
 * module's provideUclDatabase, and fails if the module returns null. The component wraps this
 * factory in DoubleCheck, so within one component the module method runs once.
 */
package com.meltarix.portal.android.mail.ucl.di;

import android.content.Context;

import com.meltarix.portal.android.mail.ucl.database.UclDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UclInjectionComponent_UclInjectionModule_ProvideUclDatabase$ucl_mailcomReleaseFactory implements Factory<UclDatabase> {
    private final UclInjectionComponent.UclInjectionModule module;

    /**
     * The component fills this from an InstanceFactory around the builder's context, so each read
     * returns that same Context.
     */
    private final Provider<Context> appContextProvider;

    private UclInjectionComponent_UclInjectionModule_ProvideUclDatabase$ucl_mailcomReleaseFactory(
            UclInjectionComponent.UclInjectionModule module,
            Provider<Context> appContextProvider) {
        this.module = module;
        this.appContextProvider = appContextProvider;
    }

    @Override
    public UclDatabase get() {
        // The context is read at get() time. Building the factory does no work, and database
        // creation is deferred to the first request.
        return provideUclDatabase$ucl_mailcomRelease(module, appContextProvider.get());
    }

    public static UclInjectionComponent_UclInjectionModule_ProvideUclDatabase$ucl_mailcomReleaseFactory create(
            UclInjectionComponent.UclInjectionModule module,
            Provider<Context> appContextProvider) {
        return new UclInjectionComponent_UclInjectionModule_ProvideUclDatabase$ucl_mailcomReleaseFactory(module, appContextProvider);
    }

    public static UclDatabase provideUclDatabase$ucl_mailcomRelease(UclInjectionComponent.UclInjectionModule instance,
            Context appContext) {
        // A null database from the module becomes an immediate NullPointerException here, before
        // the DAO factory tries to use it.
        return Preconditions.checkNotNullFromProvides(instance.provideUclDatabase(appContext));
    }
}
