/*
 * Builds a WorkManager DelegatingWorkerFactory on each get call. It pulls the set of WorkerFactory
 * instances from the injected provider and registers each one as a delegate. The static create
 * method only wraps the provider. No instance is cached, so every get yields a new delegating
 * factory.
 */
package com.meltarix.portal.android.lib.workmanager;

import androidx.work.WorkerFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Set;

@SuppressWarnings({
    "unchecked",
})
public final class DelegatingWorkerFactory_Factory implements Factory<androidx.work.DelegatingWorkerFactory> {
  public final Provider<Set<WorkerFactory>> factoriesProvider;

  public DelegatingWorkerFactory_Factory(Provider<Set<WorkerFactory>> factoriesProvider) {
    this.factoriesProvider = factoriesProvider;
  }

  @Override
  public androidx.work.DelegatingWorkerFactory get() {
    // The provider is queried at each get, not at construction.
    Set<WorkerFactory> factories = factoriesProvider.get();
    androidx.work.DelegatingWorkerFactory delegatingWorkerFactory = new androidx.work.DelegatingWorkerFactory();
    // register every injected factory as a delegate
    for (WorkerFactory workerFactory : factories) {
      // Delegates are added in the set's iteration order, which is the order
      // DelegatingWorkerFactory tries them in.
      delegatingWorkerFactory.addFactory(workerFactory);
    }
    return delegatingWorkerFactory;
  }

  public static DelegatingWorkerFactory_Factory create(Provider<Set<WorkerFactory>> factoriesProvider) {
    return new DelegatingWorkerFactory_Factory(factoriesProvider);
  }
}
