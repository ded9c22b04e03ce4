/*
 * Supplies the OperationStoreDao by asking its database provider for an OperationStoreDatabase and
 * passing it to the module's DAO method. Because the database is resolved inside get, the DAO
 * depends on whatever that provider returns at call time. In the component both are
 * DoubleCheck-cached, so one DAO is built from one database. A null from the module throws
 * NullPointerException.
 */
package com.meltarix.portal.android.mail.operationqueue.di;

import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStoreDao;
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStoreDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.meltarix.portal.android.mail.operationqueue.di.OperationQueueScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OperationQueueInjectionModule_ProvideOperationStoreDao$operationqueue_releaseFactory implements Factory<OperationStoreDao> {
  private final OperationQueueInjectionModule module;

  private final Provider<OperationStoreDatabase> databaseProvider;

  public OperationQueueInjectionModule_ProvideOperationStoreDao$operationqueue_releaseFactory(
      OperationQueueInjectionModule module, Provider<OperationStoreDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OperationStoreDao get() {
    // Resolving the database here rather than in the constructor defers creating the database
    // until a DAO is first needed.
    return Preconditions.checkNotNullFromProvides(module.provideOperationStoreDao$operationqueue_release(databaseProvider.get()));
  }

  public static OperationQueueInjectionModule_ProvideOperationStoreDao$operationqueue_releaseFactory create(
      OperationQueueInjectionModule module, Provider<OperationStoreDatabase> databaseProvider) {
    return new OperationQueueInjectionModule_ProvideOperationStoreDao$operationqueue_releaseFactory(module, databaseProvider);
  }

  // Takes a database that is already built, so no provider is consulted.
  public static OperationStoreDao provideOperationStoreDao$operationqueue_release(
      OperationQueueInjectionModule instance, OperationStoreDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideOperationStoreDao$operationqueue_release(database));
  }
}
