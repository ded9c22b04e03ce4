/*
 * Supplies the UclDao by asking the UclDatabase provider for a database and reading its uclDao()
 * accessor, so each get() goes through whatever database instance that provider yields.
 */
package com.meltarix.portal.android.mail.ucl.di;

import com.meltarix.portal.android.mail.ucl.database.UclDao;
import com.meltarix.portal.android.mail.ucl.database.UclDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UclInjectionModule_ProvideUclDaoBindingFactory implements Factory<UclDao> {
  public final Provider<UclDatabase> uclDatabaseProvider;

  public UclInjectionModule_ProvideUclDaoBindingFactory(
      UclInjectionModule module, Provider<UclDatabase> uclDatabaseProvider) {

    this.uclDatabaseProvider = uclDatabaseProvider;
  }

  @Override
  public final UclDao get() {
    UclDatabase database = uclDatabaseProvider.get();
    UclDao provided = database.uclDao();
    // A null DAO from uclDao() makes Dagger's precondition helper throw a NullPointerException
    // here, instead of null reaching consumers such as the repository factory.
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
