/*
 * Produces a CoroutineScope whose context joins a new parentless SupervisorJob with the injected
 * CoroutineContext, so one child's failure leaves the scope and its other children running.
 */
package com.meltarix.portal.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

public final class ScopeComponent_Module_ProvideMainScopeFactory implements Factory<CoroutineScope> {
  public final Provider<CoroutineContext> dispatcherProvider;

  public ScopeComponent_Module_ProvideMainScopeFactory(ScopeComponent.Module module,
      Provider<CoroutineContext> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * The injected context is on the right of plus, so a Job inside it would replace the
   * SupervisorJob; supervision holds only while that context carries no Job.
   */
  @Override
  public CoroutineScope get() {
    // Combines the provided dispatcher context with a SupervisorJob. Each call returns a
    // new, independent scope.
    return CoroutineScopeKt.CoroutineScope(
        SupervisorKt.SupervisorJob(null).plus(dispatcherProvider.get()));
  }

  public static ScopeComponent_Module_ProvideMainScopeFactory create(ScopeComponent.Module module,
      Provider<CoroutineContext> dispatcherProvider) {
    return new ScopeComponent_Module_ProvideMainScopeFactory(module, dispatcherProvider);
  }
}
