/*
 * Supplies OnboardingFlowRepository objects: get() reads the single SmartInboxPermissionStore
 * provider and passes the store to newInstance, which calls the repository constructor.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding;

import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingFlowRepository_Factory implements Factory<OnboardingFlowRepository> {
  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  public OnboardingFlowRepository_Factory(
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider) {
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
  }

  @Override
  public OnboardingFlowRepository get() {
    // The store is looked up only when get() runs, and each call builds a new repository. Sharing
    // one repository depends on the caller keeping the result.
    return newInstance(smartInboxPermissionStoreProvider.get());
  }

  public static OnboardingFlowRepository_Factory create(
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider) {
    return new OnboardingFlowRepository_Factory(smartInboxPermissionStoreProvider);
  }

  public static OnboardingFlowRepository newInstance(
      SmartInboxPermissionStore smartInboxPermissionStore) {
    return new OnboardingFlowRepository(smartInboxPermissionStore);
  }
}
