/*
 * Creates OnboardingWizardConfigSharedPrefWrapper instances from two providers, one for
 * SharedPreferences and one for a Context. Both are resolved eagerly when get() runs, and the
 * metadata records a javax.inject.Named qualifier among these dependencies.
 */
package com.meltarix.portal.manager;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingWizardConfigSharedPrefWrapper_Factory implements Factory<OnboardingWizardConfigSharedPrefWrapper> {
  // Field order matches the parameter order of the constructor and newInstance: preferences first,
  // then context.
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  public OnboardingWizardConfigSharedPrefWrapper_Factory(
      Provider<SharedPreferences> preferencesProvider, Provider<Context> contextProvider) {
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OnboardingWizardConfigSharedPrefWrapper get() {
    // Java evaluates arguments left to right, so the preferences provider is called before the
    // context provider. Both must succeed before the wrapper constructor runs.
    return newInstance(preferencesProvider.get(), contextProvider.get());
  }

  public static OnboardingWizardConfigSharedPrefWrapper_Factory create(
      Provider<SharedPreferences> preferencesProvider, Provider<Context> contextProvider) {
    return new OnboardingWizardConfigSharedPrefWrapper_Factory(preferencesProvider, contextProvider);
  }

  public static OnboardingWizardConfigSharedPrefWrapper newInstance(SharedPreferences preferences,
      Context context) {
    return new OnboardingWizardConfigSharedPrefWrapper(preferences, context);
  }
}
