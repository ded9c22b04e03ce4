/*
 * Produces a UclDao by passing a database read from the stored provider to the module's
 * provideUclDao, and rejects a null result. When the component passes in its DoubleCheck database
 * provider, every DAO this factory builds comes from that one cached database.
 */
package com.meltarix.portal.android.mail.ucl.di;

import com.meltarix.portal.android.mail.ucl.database.UclDao;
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
public final class UclInjectionComponent_UclInjectionModule_ProvideUclDao$ucl_mailcomReleaseFactory implements Factory<UclDao> {
    private final UclInjectionComponent.UclInjectionModule module;

    private final Provider<UclDatabase> uclDatabaseProvider;

    private UclInjectionComponent_UclInjectionModule_ProvideUclDao$ucl_mailcomReleaseFactory(
            UclInjectionComponent.UclInjectionModule module,
            Provider<UclDatabase> uclDatabaseProvider) {
        this.module = module;
        this.uclDatabaseProvider = uclDatabaseProvider;
    }

    @Override
    public UclDao get() {
        // The database is requested inside get(), not at create(). Creating this factory therefore
        // never opens the database, and the first DAO request does.
        return provideUclDao$ucl_mailcomRelease(module, uclDatabaseProvider.get());
    }

    public static UclInjectionComponent_UclInjectionModule_ProvideUclDao$ucl_mailcomReleaseFactory create(
            UclInjectionComponent.UclInjectionModule module,
            Provider<UclDatabase> uclDatabaseProvider) {
        return new UclInjectionComponent_UclInjectionModule_ProvideUclDao$ucl_mailcomReleaseFactory(module, uclDatabaseProvider);
    }

    public static UclDao provideUclDao$ucl_mailcomRelease(UclInjectionComponent.UclInjectionModule instance,
            UclDatabase uclDatabase) {
        // If the module's provideUclDao returns null, checkNotNullFromProvides throws a
        // NullPointerException instead of handing null to the repository.
        return Preconditions.checkNotNullFromProvides(instance.provideUclDao(uclDatabase));
    }
}
