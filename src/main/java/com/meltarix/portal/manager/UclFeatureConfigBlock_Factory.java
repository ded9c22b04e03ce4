/*
 * Creates UclFeatureConfigBlock instances from two dependencies, Named SharedPreferences and a
 * Smadi2XDataStoreManager. Both are wrapped as Lazy values, so neither is obtained while the block
 * is built. Unlike most config block factories here, its metadata records no Reusable scope.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import com.meltarix.portal.android.mail.smadi2.data.local.Smadi2XDataStoreManager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UclFeatureConfigBlock_Factory implements Factory<UclFeatureConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Smadi2XDataStoreManager> smadi2XDataStoreManagerProvider;

  public UclFeatureConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<Smadi2XDataStoreManager> smadi2XDataStoreManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.smadi2XDataStoreManagerProvider = smadi2XDataStoreManagerProvider;
  }

  @Override
  public UclFeatureConfigBlock get() {
    // The two Lazy wrappers are independent: reading one inside the block does not resolve the
    // other, and each caches its own value after its first get.
    return newInstance(DoubleCheck.lazy(preferencesProvider), DoubleCheck.lazy(smadi2XDataStoreManagerProvider));
  }

  public static UclFeatureConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<Smadi2XDataStoreManager> smadi2XDataStoreManagerProvider) {
    return new UclFeatureConfigBlock_Factory(preferencesProvider, smadi2XDataStoreManagerProvider);
  }

  public static UclFeatureConfigBlock newInstance(Lazy<SharedPreferences> preferences,
      Lazy<Smadi2XDataStoreManager> smadi2XDataStoreManager) {
    return new UclFeatureConfigBlock(preferences, smadi2XDataStoreManager);
  }
}
