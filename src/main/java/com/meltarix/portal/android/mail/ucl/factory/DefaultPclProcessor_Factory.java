/*
 * Creates a DefaultPclProcessor wired to a UriActionProviderImpl. It holds the concrete
 * UriActionProviderImpl_Factory instead of a generic Provider, so each get() also builds a fresh
 * URI action provider through that factory.
 */
package com.meltarix.portal.android.mail.ucl.factory;

import com.meltarix.portal.android.mail.ucl.factory.actions.UriActionProviderImpl;
import com.meltarix.portal.android.mail.ucl.factory.actions.UriActionProviderImpl_Factory;

import dagger.internal.Factory;

public final class DefaultPclProcessor_Factory implements Factory<DefaultPclProcessor> {
  public final UriActionProviderImpl_Factory uriActionProvider;

  public DefaultPclProcessor_Factory(UriActionProviderImpl_Factory uriActionProvider) {
    this.uriActionProvider = uriActionProvider;
  }

  @Override
  public final DefaultPclProcessor get() {
    return new DefaultPclProcessor((UriActionProviderImpl) uriActionProvider.get());
  }
}
