/*
 * Dagger factory that exposes the module's final hostApi field, so every get() returns the same
 * MailHostApi.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideHostApiFactory implements Factory {
  public final ApplicationModule module;

  public ApplicationModule_ProvideHostApiFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return module.hostApi;
  }
}
