/*
 * Creates AlertCenterFeatureConfigBlock with a Lazy handle to AlertCenterDataStoreManager rather
 * than the manager itself. Building the block therefore does not request the store manager from
 * its provider. The manager is fetched only when the block first calls get() on the Lazy.
 */
package com.meltarix.portal.manager;

import com.meltarix.portal.android.mail.alertcenter.data.local.AlertCenterDataStoreManager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlertCenterFeatureConfigBlock_Factory implements Factory<AlertCenterFeatureConfigBlock> {
  private final Provider<AlertCenterDataStoreManager> alertCenterDataStoreManagerProvider;

  private AlertCenterFeatureConfigBlock_Factory(
      Provider<AlertCenterDataStoreManager> alertCenterDataStoreManagerProvider) {
    this.alertCenterDataStoreManagerProvider = alertCenterDataStoreManagerProvider;
  }

  @Override
  public AlertCenterFeatureConfigBlock get() {
    // DoubleCheck.lazy makes the first Lazy.get() fetch the manager, and later calls return that
    // same instance. A new Lazy is made for each block, so separate blocks do not share the cached
    // value.
    return newInstance(DoubleCheck.lazy(alertCenterDataStoreManagerProvider));
  }

  public static AlertCenterFeatureConfigBlock_Factory create(
      Provider<AlertCenterDataStoreManager> alertCenterDataStoreManagerProvider) {
    return new AlertCenterFeatureConfigBlock_Factory(alertCenterDataStoreManagerProvider);
  }

  public static AlertCenterFeatureConfigBlock newInstance(
      Lazy<AlertCenterDataStoreManager> alertCenterDataStoreManager) {
    return new AlertCenterFeatureConfigBlock(alertCenterDataStoreManager);
  }
}
