/*
 * Builds a coroutine scope from whatever CoroutineContext the injected provider supplies, adding a
 * new parentless SupervisorJob, so a failing child coroutine does not cancel the scope or its
 * other children.
 */
package com.meltarix.portal.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

public final class ScopeComponent_Module_ProvideDefaultScopeFactory implements Factory<CoroutineScope> {
  public final Provider<CoroutineContext> dispatcherProvider;

  public ScopeComponent_Module_ProvideDefaultScopeFactory(ScopeComponent.Module module,
      Provider<CoroutineContext> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    // Each call makes a new scope. Because plus lets right-hand elements replace those with the
    // same key, this SupervisorJob overrides any Job already in the provided context.
    return CoroutineScopeKt.CoroutineScope(dispatcherProvider.get()
        .plus(SupervisorKt.SupervisorJob(null)));
  }

  public static ScopeComponent_Module_ProvideDefaultScopeFactory create(ScopeComponent.Module module,
      Provider<CoroutineContext> dispatcherProvider) {
    return new ScopeComponent_Module_ProvideDefaultScopeFactory(module, dispatcherProvider);
  }
}
