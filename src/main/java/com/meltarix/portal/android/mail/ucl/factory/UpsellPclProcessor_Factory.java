/*
 * Creates an UpsellPclProcessor around a UriActionProviderImpl. Each get() asks the held
 * UriActionProviderImpl_Factory for an action provider, which that factory constructs anew, and
 * passes it straight to a new processor.
 */
package com.meltarix.portal.android.mail.ucl.factory;

import com.meltarix.portal.android.mail.ucl.factory.actions.UriActionProviderImpl;
import com.meltarix.portal.android.mail.ucl.factory.actions.UriActionProviderImpl_Factory;

import dagger.internal.Factory;

public final class UpsellPclProcessor_Factory implements Factory<UpsellPclProcessor> {
  public final UriActionProviderImpl_Factory uriActionProvider;

  public UpsellPclProcessor_Factory(UriActionProviderImpl_Factory uriActionProvider) {
    this.uriActionProvider = uriActionProvider;
  }

  @Override
  public final UpsellPclProcessor get() {
    return new UpsellPclProcessor((UriActionProviderImpl) uriActionProvider.get());
  }
}
