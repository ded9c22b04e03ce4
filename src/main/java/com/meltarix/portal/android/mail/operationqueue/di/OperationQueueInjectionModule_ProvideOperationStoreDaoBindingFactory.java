/*
 * Obtains the OperationStoreDao by asking the provided OperationStoreDatabase for its
 * commandStoreDao, so the DAO's lifetime follows whatever database instance the provider yields.
 */
package com.meltarix.portal.android.mail.operationqueue.di;

import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStoreDao;
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStoreDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OperationQueueInjectionModule_ProvideOperationStoreDaoBindingFactory implements Factory<OperationStoreDao>
{
  public final Provider<OperationStoreDatabase> databaseProvider;

  public OperationQueueInjectionModule_ProvideOperationStoreDaoBindingFactory(
      OperationQueueInjectionModule module,
      Provider<OperationStoreDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OperationStoreDao get() {
    // checkNotNullFromProvides throws if commandStoreDao returns null, so a missing DAO fails at
    // injection time instead of later inside OperationStore.
    return Preconditions.checkNotNullFromProvides(databaseProvider.get().commandStoreDao());
  }
}
