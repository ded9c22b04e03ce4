/*
 * Provides IsSmartCategoryCapableToShowAdsUseCase to Dagger by combining the smart-category
 * feature provider with the smart inbox permission store. Reusable scope metadata lets Dagger
 * cache an earlier instance and hand it out again, but it does not promise a single instance. The
 * use case may therefore be created more than once, and this factory creates a new one on every
 * get.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class IsSmartCategoryCapableToShowAdsUseCase_Factory implements Factory<IsSmartCategoryCapableToShowAdsUseCase> {
  /**
   * Despite its name, this field holds a Provider of SmartCategoriesForInboxAdProvider. get calls
   * it to obtain that feature object.
   */
  private final Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  public IsSmartCategoryCapableToShowAdsUseCase_Factory(
      Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider) {
    this.smartCategoriesForInboxAdProvider = smartCategoriesForInboxAdProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
  }

  @Override
  public IsSmartCategoryCapableToShowAdsUseCase get() {
    // The feature provider is resolved first and the permission store second, both on every call.
    return newInstance(smartCategoriesForInboxAdProvider.get(), smartInboxPermissionStoreProvider.get());
  }

  public static IsSmartCategoryCapableToShowAdsUseCase_Factory create(
      Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider) {
    return new IsSmartCategoryCapableToShowAdsUseCase_Factory(smartCategoriesForInboxAdProvider, smartInboxPermissionStoreProvider);
  }

  public static IsSmartCategoryCapableToShowAdsUseCase newInstance(
      SmartCategoriesForInboxAdProvider smartCategoriesForInboxAdProvider,
      SmartInboxPermissionStore smartInboxPermissionStore) {
    return new IsSmartCategoryCapableToShowAdsUseCase(smartCategoriesForInboxAdProvider, smartInboxPermissionStore);
  }
}
