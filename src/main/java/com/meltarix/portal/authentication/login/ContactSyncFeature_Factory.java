/*
 * Builds ContactSyncFeature objects for Dagger. The two providers stored at construction are
 * resolved on every get() call, and their values go to the constructor through newInstance, so
 * each get() yields a fresh object.
 */
package com.meltarix.portal.authentication.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

/**
 * The qualifier named here is metadata for Dagger, recording that one injected dependency is bound
 * under that qualifier rather than as a plain OkHttpClient.
 */
@ScopeMetadata
@QualifierMetadata("com.meltarix.portal.android.lib.network.StandardHttpClient")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactSyncFeature_Factory implements Factory<ContactSyncFeature> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ContactSyncFeature_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ContactSyncFeature get() {
    // Providers are queried only here, in constructor argument order, so neither dependency is
    // resolved until the first get().
    return newInstance(okHttpClientProvider.get(), ioDispatcherProvider.get());
  }

  public static ContactSyncFeature_Factory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ContactSyncFeature_Factory(okHttpClientProvider, ioDispatcherProvider);
  }

  public static ContactSyncFeature newInstance(OkHttpClient okHttpClient,
      CoroutineDispatcher ioDispatcher) {
    return new ContactSyncFeature(okHttpClient, ioDispatcher);
  }
}
