/*
 * Creates a NewsletterUrlJumpRepository from three dependencies: the jump config data store, a
 * one-time token provider and an OkHttpClient. The HTTP client is the one bound under the
 * StandardHttpClient qualifier recorded in the metadata, so a differently qualified client binding
 * is not used here. get() resolves all three providers on each call and builds a new repository
 * through newInstance; no instance is retained.
 */
package com.meltarix.portal.mailview.newsletter.domain;

import com.meltarix.portal.android.lib.ott.OneTimeTokenProvider;
import com.meltarix.portal.mailview.newsletter.data.NewsletterJumpConfigDataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata("com.meltarix.portal.android.lib.network.StandardHttpClient")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsletterUrlJumpRepository_Factory implements Factory<NewsletterUrlJumpRepository> {
  private final Provider<NewsletterJumpConfigDataStore> configStoreProvider;

  private final Provider<OneTimeTokenProvider> oneTimeTokenProvider;

  // Resolved from the qualified binding, the same qualifier under which the module's OkHttpClient
  // provider factory supplies its client.
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NewsletterUrlJumpRepository_Factory(
      Provider<NewsletterJumpConfigDataStore> configStoreProvider,
      Provider<OneTimeTokenProvider> oneTimeTokenProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.configStoreProvider = configStoreProvider;
    this.oneTimeTokenProvider = oneTimeTokenProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public NewsletterUrlJumpRepository get() {
    // Providers are resolved in constructor-parameter order: config store, token provider, then
    // client.
    return newInstance(configStoreProvider.get(), oneTimeTokenProvider.get(), okHttpClientProvider.get());
  }

  public static NewsletterUrlJumpRepository_Factory create(
      Provider<NewsletterJumpConfigDataStore> configStoreProvider,
      Provider<OneTimeTokenProvider> oneTimeTokenProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NewsletterUrlJumpRepository_Factory(configStoreProvider, oneTimeTokenProvider, okHttpClientProvider);
  }

  public static NewsletterUrlJumpRepository newInstance(NewsletterJumpConfigDataStore configStore,
      OneTimeTokenProvider oneTimeTokenProvider, OkHttpClient okHttpClient) {
    return new NewsletterUrlJumpRepository(configStore, oneTimeTokenProvider, okHttpClient);
  }
}
