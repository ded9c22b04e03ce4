/*
 * Supplies the DomainDao by asking the DomainDatabase provider for a database and calling its
 * domainDao() accessor.
 */
package com.meltarix.portal.android.mail.emig.di;

import com.meltarix.portal.android.mail.emig.room.DomainDao;
import com.meltarix.portal.android.mail.emig.room.DomainDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EmigDomainsInjectionModule_ProvideDomainDaoFactory implements Factory<DomainDao> {
  public final Provider<DomainDatabase> domainDatabaseProvider;

  public EmigDomainsInjectionModule_ProvideDomainDaoFactory(EmigDomainsInjectionModule module,
      Provider<DomainDatabase> domainDatabaseProvider) {
    this.domainDatabaseProvider = domainDatabaseProvider;
  }

  @Override
  public DomainDao get() {
    DomainDao domainDao = domainDatabaseProvider.get().domainDao();
    // Throws NullPointerException if the accessor yields null, so a missing DAO fails here at
    // injection time instead of at its first query.
    Preconditions.checkNotNullFromProvides(domainDao);
    return domainDao;
  }
}
