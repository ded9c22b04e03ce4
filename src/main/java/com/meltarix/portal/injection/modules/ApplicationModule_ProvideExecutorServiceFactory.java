/*
 * Supplies an ExecutorService backed by Executors.newCachedThreadPool, created without consulting
 * the module instance.
 */
package com.meltarix.portal.injection.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideExecutorServiceFactory implements Factory<ExecutorService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideExecutorServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ExecutorService get() {
    return provideExecutorService(module);
  }

  public static ApplicationModule_ProvideExecutorServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideExecutorServiceFactory(module);
  }

  public static ExecutorService provideExecutorService(ApplicationModule instance) {
    // A cached thread pool starts threads on demand, reuses idle ones and ends threads that stay
    // idle for sixty seconds, with no upper bound on their count. Each call here makes a separate
    // pool, so sharing a single pool relies on the holder applying the Singleton scope.
    return Preconditions.checkNotNullFromProvides(Executors.newCachedThreadPool());
  }
}
