/*
 * Builds CloudNameConfigBlock instances for Dagger from a CloudNameABTestStore provider. Unlike
 * the factories that wrap their provider in DoubleCheck.lazy, this one resolves the store as soon
 * as the block is created.
 */
package com.meltarix.portal.manager;

import com.meltarix.portal.core.store.CloudNameABTestStore;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CloudNameConfigBlock_Factory implements Factory<CloudNameConfigBlock> {
  private final Provider<CloudNameABTestStore> cloudNameABTestStoreProvider;

  public CloudNameConfigBlock_Factory(Provider<CloudNameABTestStore> cloudNameABTestStoreProvider) {
    this.cloudNameABTestStoreProvider = cloudNameABTestStoreProvider;
  }

  @Override
  public CloudNameConfigBlock get() {
    // The provider is asked on every get call, so each new block receives whatever store instance
    // the provider returns at that moment, already built.
    return newInstance(cloudNameABTestStoreProvider.get());
  }

  public static CloudNameConfigBlock_Factory create(Provider<CloudNameABTestStore> cloudNameABTestStoreProvider) {
    return new CloudNameConfigBlock_Factory(cloudNameABTestStoreProvider);
  }

  public static CloudNameConfigBlock newInstance(CloudNameABTestStore cloudNameABTestStore) {
    return new CloudNameConfigBlock(cloudNameABTestStore);
  }
}
