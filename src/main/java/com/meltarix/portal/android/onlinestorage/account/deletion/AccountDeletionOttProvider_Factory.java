/*
 * Builds AccountDeletionOttProvider objects from a Context and an OkHttpClient, each taken from
 * its own Provider; the qualifier annotation records a qualifier for the HTTP client.
 */
package com.meltarix.portal.android.onlinestorage.account.deletion;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata("com.meltarix.portal.android.lib.network.NoRedirectHttpClient")
@DaggerGenerated
public final class AccountDeletionOttProvider_Factory implements Factory<AccountDeletionOttProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AccountDeletionOttProvider_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Calls both providers afresh and constructs a new AccountDeletionOttProvider on every call;
   * this factory caches nothing.
   */
  @Override
  public AccountDeletionOttProvider get() {
    return newInstance(contextProvider.get(), okHttpClientProvider.get());
  }

  /**
   * Wraps the providers in a new factory without calling them.
   */
  public static AccountDeletionOttProvider_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AccountDeletionOttProvider_Factory(contextProvider, okHttpClientProvider);
  }

  /**
   * Constructs directly from already resolved values, skipping the providers.
   */
  public static AccountDeletionOttProvider newInstance(Context context, OkHttpClient okHttpClient) {
    return new AccountDeletionOttProvider(context, okHttpClient);
  }
}
