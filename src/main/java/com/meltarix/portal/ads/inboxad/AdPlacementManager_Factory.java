/*
 * Builds AdPlacementManager objects for Dagger from a single data-store dependency. create wraps
 * the provider, get pulls a dependency from it, and newInstance does the actual construction, so
 * code outside injection can also build one directly.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.android.mail.smadi2.data.local.Smadi2XDataStoreManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdPlacementManager_Factory implements Factory<AdPlacementManager> {
  private final Provider<Smadi2XDataStoreManager> smadi2XDataStoreManagerProvider;

  public AdPlacementManager_Factory(
      Provider<Smadi2XDataStoreManager> smadi2XDataStoreManagerProvider) {
    this.smadi2XDataStoreManagerProvider = smadi2XDataStoreManagerProvider;
  }

  @Override
  public AdPlacementManager get() {
    // Nothing is cached here: every call runs the constructor again, because the binding carries
    // no scope.
    return newInstance(smadi2XDataStoreManagerProvider.get());
  }

  public static AdPlacementManager_Factory create(
      Provider<Smadi2XDataStoreManager> smadi2XDataStoreManagerProvider) {
    return new AdPlacementManager_Factory(smadi2XDataStoreManagerProvider);
  }

  public static AdPlacementManager newInstance(Smadi2XDataStoreManager smadi2XDataStoreManager) {
    return new AdPlacementManager(smadi2XDataStoreManager);
  }
}
