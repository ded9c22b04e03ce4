/*
 * Creates a QuotaPclProcessor from a quota source, a quota image provider, a resource URI provider
 * and a URI action provider. Three of these arrive as generic providers, while the URI action
 * provider comes as the concrete UriActionProviderImpl_Factory. Every get() resolves all four and
 * constructs a new processor.
 */
package com.meltarix.portal.android.mail.ucl.factory;

import com.meltarix.portal.android.mail.ucl.factory.actions.UriActionProviderImpl;
import com.meltarix.portal.android.mail.ucl.factory.actions.UriActionProviderImpl_Factory;
import com.meltarix.portal.android.mail.ucl.providers.QuotaImageProvider;
import com.meltarix.portal.android.mail.ucl.providers.ResourceUriProvider;
import com.meltarix.portal.android.mail.ucl.quota.QuotaProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QuotaPclProcessor_Factory implements Factory<QuotaPclProcessor> {
  public final Provider<QuotaProvider> quotaProvider;

  public final Provider<QuotaImageProvider> quotaImageProvider;

  public final Provider<ResourceUriProvider> resourceUriProvider;

  /**
   * Held as the concrete factory type, so its get() is typed to UriActionProviderImpl, and each
   * call constructs a new one around the action providers map.
   */
  public final UriActionProviderImpl_Factory uriActionProvider;

  public QuotaPclProcessor_Factory(
      Provider<QuotaProvider> quotaProvider,
      Provider<QuotaImageProvider> quotaImageProvider,
      Provider<ResourceUriProvider> resourceUriProvider,
      UriActionProviderImpl_Factory uriActionProvider) {
    this.quotaProvider = quotaProvider;
    this.quotaImageProvider = quotaImageProvider;
    this.resourceUriProvider = resourceUriProvider;
    this.uriActionProvider = uriActionProvider;
  }

  @Override
  public final QuotaPclProcessor get() {
    return new QuotaPclProcessor(
        quotaProvider.get(),
        quotaImageProvider.get(),
        resourceUriProvider.get(),
        (UriActionProviderImpl) uriActionProvider.get());
  }
}
