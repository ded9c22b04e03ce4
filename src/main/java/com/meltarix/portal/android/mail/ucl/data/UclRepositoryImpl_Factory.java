/*
 * Creates a new UclRepositoryImpl on every get() call around the UclDao fetched from the stored
 * provider during that call; the factory itself keeps only the provider, never a DAO.
 */
package com.meltarix.portal.android.mail.ucl.data;

import com.meltarix.portal.android.mail.ucl.database.UclDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UclRepositoryImpl_Factory implements Factory<UclRepositoryImpl> {
  public final Provider<UclDao> uclDaoProvider;

  public UclRepositoryImpl_Factory(Provider<UclDao> uclDaoProvider) {
    this.uclDaoProvider = uclDaoProvider;
  }

  @Override
  public final UclRepositoryImpl get() {
    return new UclRepositoryImpl(uclDaoProvider.get());
  }
}
