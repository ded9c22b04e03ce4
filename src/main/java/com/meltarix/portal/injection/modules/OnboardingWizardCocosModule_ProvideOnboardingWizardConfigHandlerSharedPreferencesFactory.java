/*
 * Provides a Named SharedPreferences by passing a Context to
 * OnboardingWizardCocosModule.provideOnboardingWizardConfigHandlerSharedPreferences and rejecting
 * a null result. With the Named qualifier, only injection points that carry the same name receive
 * this instance, not requests for an unqualified SharedPreferences. The name's value is not
 * recorded in this class.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope appears only as metadata; this factory calls the module on every get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OnboardingWizardCocosModule_ProvideOnboardingWizardConfigHandlerSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final OnboardingWizardCocosModule module;

  private final Provider<Context> contextProvider;

  public OnboardingWizardCocosModule_ProvideOnboardingWizardConfigHandlerSharedPreferencesFactory(
      OnboardingWizardCocosModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  // The Context is pulled from contextProvider at call time and passed straight to the module.
  @Override
  public SharedPreferences get() {
    return provideOnboardingWizardConfigHandlerSharedPreferences(module, contextProvider.get());
  }

  public static OnboardingWizardCocosModule_ProvideOnboardingWizardConfigHandlerSharedPreferencesFactory create(
      OnboardingWizardCocosModule module, Provider<Context> contextProvider) {
    return new OnboardingWizardCocosModule_ProvideOnboardingWizardConfigHandlerSharedPreferencesFactory(module, contextProvider);
  }

  // Throws a NullPointerException if the module gives null.
  public static SharedPreferences provideOnboardingWizardConfigHandlerSharedPreferences(
      OnboardingWizardCocosModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideOnboardingWizardConfigHandlerSharedPreferences(context));
  }
}
