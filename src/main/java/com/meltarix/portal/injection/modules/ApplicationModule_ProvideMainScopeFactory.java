/*
 * Each get call returns a fresh MainScope, a scope on the main dispatcher with a supervisor job,
 * so every injection point owns and cancels its own scope.
 */
package com.meltarix.portal.injection.modules;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineScopeKt;

public final class ApplicationModule_ProvideMainScopeFactory implements Factory {
  public final ApplicationModule module;

  public ApplicationModule_ProvideMainScopeFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return CoroutineScopeKt.MainScope();
  }
}
