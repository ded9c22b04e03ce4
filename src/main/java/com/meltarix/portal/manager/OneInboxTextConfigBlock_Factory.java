/*
 * Produces OneInboxTextConfigBlock objects that receive their OneInboxTextDataStoreManager through
 * a Lazy, so get() itself does not call the manager provider.
 */
package com.meltarix.portal.manager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OneInboxTextConfigBlock_Factory implements Factory<OneInboxTextConfigBlock> {
  // The provider is held unwrapped, and get() builds a new DoubleCheck around it each time.
  // Caching of the manager therefore lives in each block's Lazy, not in this factory.
  private final Provider<OneInboxTextDataStoreManager> oneInboxTextDataStoreManagerProvider;

  public OneInboxTextConfigBlock_Factory(
      Provider<OneInboxTextDataStoreManager> oneInboxTextDataStoreManagerProvider) {
    this.oneInboxTextDataStoreManagerProvider = oneInboxTextDataStoreManagerProvider;
  }

  @Override
  public OneInboxTextConfigBlock get() {
    return newInstance(DoubleCheck.lazy(oneInboxTextDataStoreManagerProvider));
  }

  public static OneInboxTextConfigBlock_Factory create(
      Provider<OneInboxTextDataStoreManager> oneInboxTextDataStoreManagerProvider) {
    return new OneInboxTextConfigBlock_Factory(oneInboxTextDataStoreManagerProvider);
  }

  // Accepts any Lazy, including one shared between blocks, and forwards it unchanged.
  public static OneInboxTextConfigBlock newInstance(
      Lazy<OneInboxTextDataStoreManager> oneInboxTextDataStoreManager) {
    return new OneInboxTextConfigBlock(oneInboxTextDataStoreManager);
  }
}
