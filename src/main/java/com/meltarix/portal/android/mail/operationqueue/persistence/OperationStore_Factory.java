/*
 * Assembles an OperationStore from an OperationStoreDao and an OperationFactory, each taken from
 * its own provider. The DAO type matches the binding that pulls commandStoreDao from the Room
 * database, and the factory type matches the module's operationFactory binding.
 */
package com.meltarix.portal.android.mail.operationqueue.persistence;

import com.meltarix.portal.android.mail.operationqueue.OperationFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OperationStore_Factory implements Factory<OperationStore>
{
  public final Provider<OperationStoreDao> operationStoreDaoProvider;

  public final Provider<OperationFactory> operationFactoryProvider;

  public OperationStore_Factory(Provider<OperationStoreDao> operationStoreDaoProvider,
      Provider<OperationFactory> operationFactoryProvider) {
    this.operationStoreDaoProvider = operationStoreDaoProvider;
    this.operationFactoryProvider = operationFactoryProvider;
  }

  @Override
  public OperationStore get() {
    // The DAO comes first and the factory second, matching the OperationStore constructor; a new
    // store is built on each call.
    return new OperationStore(operationStoreDaoProvider.get(), operationFactoryProvider.get());
  }

  public static OperationStore_Factory create(Provider<OperationStoreDao> operationStoreDaoProvider, Provider<OperationFactory> operationFactoryProvider) {
    return new OperationStore_Factory(operationStoreDaoProvider, operationFactoryProvider);
  }
}
