/*
 * Builds Smadi2XConfigBlock objects and hands each one a Lazy over Smadi2XDataStoreManager. The
 * data store manager is resolved when the block first calls get() on it, not when the block is
 * created.
 */
package com.meltarix.portal.manager;

import com.meltarix.portal.android.mail.smadi2.data.local.Smadi2XDataStoreManager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Marked Reusable with an empty qualifier list, so the data store manager is matched by its type
 * alone.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Smadi2XConfigBlock_Factory implements Factory<Smadi2XConfigBlock> {
  private final Provider<Smadi2XDataStoreManager> smadi2XDataStoreManagerProvider;

  public Smadi2XConfigBlock_Factory(
      Provider<Smadi2XDataStoreManager> smadi2XDataStoreManagerProvider) {
    this.smadi2XDataStoreManagerProvider = smadi2XDataStoreManagerProvider;
  }

  @Override
  public Smadi2XConfigBlock get() {
    return newInstance(DoubleCheck.lazy(smadi2XDataStoreManagerProvider));
  }

  public static Smadi2XConfigBlock_Factory create(
      Provider<Smadi2XDataStoreManager> smadi2XDataStoreManagerProvider) {
    return new Smadi2XConfigBlock_Factory(smadi2XDataStoreManagerProvider);
  }

  // Forwards the given Lazy as is, leaving the caller to decide whether blocks share one.
  public static Smadi2XConfigBlock newInstance(Lazy<Smadi2XDataStoreManager> smadi2XDataStoreManager) {
    return new Smadi2XConfigBlock(smadi2XDataStoreManager);
  }
}
