package com.meltarix.portal.injection;

import dagger.internal.Factory;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

public final class ScopeComponent_Module_ProvideDefaultScopeFactory implements Factory<CoroutineScope> {
  public final DaggerLiveApplicationComponent.LiveApplicationComponentImpl.DefaultDispatcherProvider dispatcherProvider;

  public ScopeComponent_Module_ProvideDefaultScopeFactory(ScopeComponent.Module module,
      DaggerLiveApplicationComponent.LiveApplicationComponentImpl.DefaultDispatcherProvider dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    // Each get() builds a new scope with its own SupervisorJob. A failing child coroutine is
    // therefore not cancelling its siblings or the scope itself.
    return CoroutineScopeKt.CoroutineScope(((CoroutineContext) dispatcherProvider.get())
        .plus(SupervisorKt.SupervisorJob(null)));
  }
}
