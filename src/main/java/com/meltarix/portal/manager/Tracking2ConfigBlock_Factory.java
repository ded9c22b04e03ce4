/*
 * Produces Tracking2ConfigBlock instances whose only dependency, a Tracking2DataStoreManager, is
 * handed over as a Lazy. This factory records no Named qualifier, unlike the preference-backed
 * blocks, and never touches the data store manager itself; the block triggers its creation on the
 * Lazy's first get.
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
public final class Tracking2ConfigBlock_Factory implements Factory<Tracking2ConfigBlock> {
  private final Provider<Tracking2DataStoreManager> tracking2DataStoreManagerProvider;

  public Tracking2ConfigBlock_Factory(
      Provider<Tracking2DataStoreManager> tracking2DataStoreManagerProvider) {
    this.tracking2DataStoreManagerProvider = tracking2DataStoreManagerProvider;
  }

  @Override
  public Tracking2ConfigBlock get() {
    // A new Lazy per call means each block keeps its own cached manager. Two blocks hold the same
    // object only if the provider returns the same one.
    return newInstance(DoubleCheck.lazy(tracking2DataStoreManagerProvider));
  }

  public static Tracking2ConfigBlock_Factory create(
      Provider<Tracking2DataStoreManager> tracking2DataStoreManagerProvider) {
    return new Tracking2ConfigBlock_Factory(tracking2DataStoreManagerProvider);
  }

  public static Tracking2ConfigBlock newInstance(
      Lazy<Tracking2DataStoreManager> tracking2DataStoreManager) {
    return new Tracking2ConfigBlock(tracking2DataStoreManager);
  }
}
