/*
 * Builds AutoBackupAdvertisingMediaStore objects for dependency injection. The factory holds
 * providers for the context and the media store helper, and get() takes one value from each and
 * passes both to newInstance. create() and the constructor only store the providers. newInstance
 * calls the constructor directly, so callers that already hold both values can use it.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.advertising;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory. Every get() returns a fresh instance.
 */
public final class AutoBackupAdvertisingMediaStore_Factory implements Factory<AutoBackupAdvertisingMediaStore> {
  private final Provider<Context> contextProvider;

  private final Provider<MediaStoreHelper> mediaStoreHelperProvider;

  public AutoBackupAdvertisingMediaStore_Factory(Provider<Context> contextProvider,
      Provider<MediaStoreHelper> mediaStoreHelperProvider) {
    this.contextProvider = contextProvider;
    this.mediaStoreHelperProvider = mediaStoreHelperProvider;
  }

  @Override
  public AutoBackupAdvertisingMediaStore get() {
    // Both providers are asked again on each call, so each new object gets what the providers
    // return at that moment.
    return newInstance(contextProvider.get(), mediaStoreHelperProvider.get());
  }

  public static AutoBackupAdvertisingMediaStore_Factory create(Provider<Context> contextProvider,
      Provider<MediaStoreHelper> mediaStoreHelperProvider) {
    return new AutoBackupAdvertisingMediaStore_Factory(contextProvider, mediaStoreHelperProvider);
  }

  public static AutoBackupAdvertisingMediaStore newInstance(Context context,
      MediaStoreHelper mediaStoreHelper) {
    return new AutoBackupAdvertisingMediaStore(context, mediaStoreHelper);
  }
}
