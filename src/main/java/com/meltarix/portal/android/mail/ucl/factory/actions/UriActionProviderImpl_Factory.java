/*
 * Creates a UriActionProviderImpl from the map built by a Dagger MapFactory, which yields a map of
 * provided values rather than providers. On each get() the map goes through a raw cast into the
 * constructor.
 */
package com.meltarix.portal.android.mail.ucl.factory.actions;

import dagger.internal.Factory;
import dagger.internal.MapFactory;

import java.util.Map;

public final class UriActionProviderImpl_Factory implements Factory<UriActionProviderImpl> {
  public final MapFactory actionProvidersProvider;

  public UriActionProviderImpl_Factory(MapFactory actionProvidersProvider) {
    this.actionProvidersProvider = actionProvidersProvider;
  }

  @Override
  public final UriActionProviderImpl get() {
    return new UriActionProviderImpl((Map) actionProvidersProvider.get());
  }
}
