/*
 * Fetches the ID5Provider from AdvertisingModule's component on each call instead of building one,
 * and throws NullPointerException if that component's provider yields null.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.advertising.di.AdvertisingModule;
import com.meltarix.portal.android.mail.advertising.domain.ID5Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdDependencyProviderModule_ProvideID5ProviderFactory implements Factory<ID5Provider> {
  @Override
  public ID5Provider get() {
    ID5Provider provider = AdvertisingModule.getComponent().provideID5Provider.get();
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
