/*
 * Hands out a new Android15ActivityOptionsProvider on every get call. The stored module is never
 * consulted when building it.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.commons.util.Android15ActivityOptionsProvider;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideAndroid15ActivityOptionsProviderFactory
    implements Factory {

  public final ApplicationModule module;

  public ApplicationModule_ProvideAndroid15ActivityOptionsProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return new Android15ActivityOptionsProvider();
  }
}
