/*
 * Passes the module's background CoroutineDispatcher to Dagger. get() forwards to
 * getBackgroundDispatcher() on every call and checks the result for null nowhere.
 */
package com.meltarix.portal.android.securityverification.di;

import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineDispatcher;

public final class SecurityVerificationInjectionModule_BackgroundDispatcherFactory implements Factory<CoroutineDispatcher> {
  public final SecurityVerificationInjectionModule module;

  public SecurityVerificationInjectionModule_BackgroundDispatcherFactory(
      SecurityVerificationInjectionModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return module.getBackgroundDispatcher();
  }
}
