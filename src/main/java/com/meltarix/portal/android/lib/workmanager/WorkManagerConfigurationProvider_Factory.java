/*
 * Supplies WorkManagerConfigurationProvider instances for injection by resolving a Context and a
 * DelegatingWorkerFactory from two providers and passing them to the constructor. Nothing is
 * cached here: each get call asks both providers again and constructs a new
 * WorkManagerConfigurationProvider.
 */
package com.meltarix.portal.android.lib.workmanager;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorkManagerConfigurationProvider_Factory implements Factory<WorkManagerConfigurationProvider> {
  public final Provider<Context> contextProvider;

  public final Provider<androidx.work.DelegatingWorkerFactory> delegatingWorkerFactoryProvider;

  public WorkManagerConfigurationProvider_Factory(Provider<Context> contextProvider,
      Provider<androidx.work.DelegatingWorkerFactory> delegatingWorkerFactoryProvider) {
    this.contextProvider = contextProvider;
    this.delegatingWorkerFactoryProvider = delegatingWorkerFactoryProvider;
  }

  @Override
  public WorkManagerConfigurationProvider get() {
    // The Context is resolved before the worker factory because Java evaluates arguments left to
    // right; whether either object is shared or fresh depends on its provider.
    return new WorkManagerConfigurationProvider(contextProvider.get(), delegatingWorkerFactoryProvider.get());
  }

  // create only stores the two providers; no dependency is resolved until get.
  public static WorkManagerConfigurationProvider_Factory create(Provider<Context> contextProvider,
      Provider<androidx.work.DelegatingWorkerFactory> delegatingWorkerFactoryProvider) {
    return new WorkManagerConfigurationProvider_Factory(contextProvider, delegatingWorkerFactoryProvider);
  }
}
