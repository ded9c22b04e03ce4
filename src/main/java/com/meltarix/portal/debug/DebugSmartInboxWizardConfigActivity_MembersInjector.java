/*
 * Fills the injectable field of an existing DebugSmartInboxWizardConfigActivity. Android creates
 * activities itself, so the dependency arrives by field assignment rather than through a
 * constructor. injectMembers fetches the onboarding wizard config wrapper from the stored provider
 * and hands it to the static setter, which assigns the field.
 */
package com.meltarix.portal.debug;

import com.meltarix.portal.android.remoteconfig.cocosconfig.configblock.OnboardingWizardConfigSharedPrefWrapper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DebugSmartInboxWizardConfigActivity_MembersInjector implements MembersInjector<DebugSmartInboxWizardConfigActivity> {
  private final Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

  public DebugSmartInboxWizardConfigActivity_MembersInjector(
      Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider) {
    this.onboardingWizardConfigSharedPrefWrapperProvider = onboardingWizardConfigSharedPrefWrapperProvider;
  }

  public static MembersInjector<DebugSmartInboxWizardConfigActivity> create(
      Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider) {
    return new DebugSmartInboxWizardConfigActivity_MembersInjector(onboardingWizardConfigSharedPrefWrapperProvider);
  }

  @Override
  public void injectMembers(DebugSmartInboxWizardConfigActivity instance) {
    // The field is only set once injectMembers runs, so the activity must be injected before it
    // reads the wrapper. Until then the field keeps its default value.
    injectOnboardingWizardConfigSharedPrefWrapper(instance, onboardingWizardConfigSharedPrefWrapperProvider.get());
  }

  // Writes the field directly from this class, so the field must not be private. The annotation
  // records which field this setter targets.
  @InjectedFieldSignature("com.meltarix.portal.debug.DebugSmartInboxWizardConfigActivity.onboardingWizardConfigSharedPrefWrapper")
  public static void injectOnboardingWizardConfigSharedPrefWrapper(
      DebugSmartInboxWizardConfigActivity instance,
      OnboardingWizardConfigSharedPrefWrapper onboardingWizardConfigSharedPrefWrapper) {
    instance.onboardingWizardConfigSharedPrefWrapper = onboardingWizardConfigSharedPrefWrapper;
  }
}
