/*
 * Produces TrustedDialogConfigBlock instances whose dependency, a TrustedDialogDataStoreManager,
 * is supplied lazily. The provider is therefore only invoked when the block first calls get on the
 * Lazy, not when the block is built.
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
public final class TrustedDialogConfigBlock_Factory implements Factory<TrustedDialogConfigBlock> {
  private final Provider<TrustedDialogDataStoreManager> trustedDialogDataStoreManagerProvider;

  public TrustedDialogConfigBlock_Factory(
      Provider<TrustedDialogDataStoreManager> trustedDialogDataStoreManagerProvider) {
    this.trustedDialogDataStoreManagerProvider = trustedDialogDataStoreManagerProvider;
  }

  @Override
  public TrustedDialogConfigBlock get() {
    // A failure inside the provider shows up when the block first reads the Lazy, not during this
    // call.
    return newInstance(DoubleCheck.lazy(trustedDialogDataStoreManagerProvider));
  }

  public static TrustedDialogConfigBlock_Factory create(
      Provider<TrustedDialogDataStoreManager> trustedDialogDataStoreManagerProvider) {
    return new TrustedDialogConfigBlock_Factory(trustedDialogDataStoreManagerProvider);
  }

  public static TrustedDialogConfigBlock newInstance(
      Lazy<TrustedDialogDataStoreManager> trustedDialogDataStoreManager) {
    return new TrustedDialogConfigBlock(trustedDialogDataStoreManager);
  }
}
