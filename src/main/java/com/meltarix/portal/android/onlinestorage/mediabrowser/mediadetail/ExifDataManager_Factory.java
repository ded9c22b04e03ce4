/*
 * Builds ExifDataManager instances from a Context provider and an OnlineStorageAccountManager
 * provider. get() resolves both providers at call time, context first, and passes them to
 * newInstance, which calls the ExifDataManager constructor. create builds the factory from the two
 * providers, and newInstance can be called directly when both values are already at hand.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExifDataManager_Factory implements Factory<ExifDataManager> {
  private final Provider<Context> contextProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public ExifDataManager_Factory(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.contextProvider = contextProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  @Override
  public ExifDataManager get() {
    // No caching happens here, so each call yields a new ExifDataManager unless this factory is
    // wrapped by a scoping provider.
    return newInstance(contextProvider.get(), onlineStorageAccountManagerProvider.get());
  }

  public static ExifDataManager_Factory create(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new ExifDataManager_Factory(contextProvider, onlineStorageAccountManagerProvider);
  }

  public static ExifDataManager newInstance(Context context,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    return new ExifDataManager(context, onlineStorageAccountManager);
  }
}
