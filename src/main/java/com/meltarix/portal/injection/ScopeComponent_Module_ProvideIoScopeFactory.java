/*
 * Supplies a fresh CoroutineScope per request, combining the injected CoroutineContext with a new
 * SupervisorJob that has no parent, so children fail independently of one another.
 */
package com.meltarix.portal.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

public final class ScopeComponent_Module_ProvideIoScopeFactory implements Factory<CoroutineScope> {
  public final Provider<CoroutineContext> dispatcherProvider;

  public ScopeComponent_Module_ProvideIoScopeFactory(ScopeComponent.Module module,
      Provider<CoroutineContext> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    // The SupervisorJob sits on the right of plus, so it replaces any Job in the provided context.
    // Having no parent, the scope is not cancelled along with any other scope.
    return CoroutineScopeKt.CoroutineScope(dispatcherProvider.get()
        .plus(SupervisorKt.SupervisorJob(null)));
  }

  public static ScopeComponent_Module_ProvideIoScopeFactory create(ScopeComponent.Module module,
      Provider<CoroutineContext> dispatcherProvider) {
    return new ScopeComponent_Module_ProvideIoScopeFactory(module, dispatcherProvider);
  }
}
