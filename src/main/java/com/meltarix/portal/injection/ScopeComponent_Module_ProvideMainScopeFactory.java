package com.meltarix.portal.injection;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ScopeComponent_Module_ProvideMainScopeFactory implements Factory<CoroutineScope> {
  public final DaggerLiveApplicationComponent.LiveApplicationComponentImpl.MainDispatcherProvider dispatcherProvider;

  public ScopeComponent_Module_ProvideMainScopeFactory(ScopeComponent.Module module,
      DaggerLiveApplicationComponent.LiveApplicationComponentImpl.MainDispatcherProvider dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    dispatcherProvider.get();
    // MainScope() already combines the main dispatcher with a SupervisorJob. Each call returns a
    // new, independent scope.
    return CoroutineScopeKt.MainScope();
  }
}
