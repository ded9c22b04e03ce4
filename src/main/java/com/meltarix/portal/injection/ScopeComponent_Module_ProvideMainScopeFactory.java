package com.meltarix.portal.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ScopeComponent_Module_ProvideMainScopeFactory implements Factory<CoroutineScope> {
  public final Provider<CoroutineContext> dispatcherProvider;

  public ScopeComponent_Module_ProvideMainScopeFactory(ScopeComponent.Module module,
      Provider<CoroutineContext> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    dispatcherProvider.get();
    // MainScope() already combines the main dispatcher with a SupervisorJob. Each call returns a
    // new, independent scope.
    return CoroutineScopeKt.MainScope();
  }

  public static ScopeComponent_Module_ProvideMainScopeFactory create(ScopeComponent.Module module,
      Provider<CoroutineContext> dispatcherProvider) {
    return new ScopeComponent_Module_ProvideMainScopeFactory(module, dispatcherProvider);
  }
}
