/*
 * Exposes the module's provideSecurityPushPreferences method as a factory that needs no other
 * inputs. The annotation marks the binding as Reusable, which lets a component cache the instance
 * without a strict single-instance guarantee. The get method itself keeps no cache and calls the
 * module each time, throwing if the result is null.
 */
package com.meltarix.portal.android.securityverification.di;

import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SecurityVerificationInjectionModule_ProvideSecurityPushPreferencesFactory implements Factory<SecurityPushPreferences> {
  private final SecurityVerificationInjectionModule module;

  public SecurityVerificationInjectionModule_ProvideSecurityPushPreferencesFactory(
      SecurityVerificationInjectionModule module) {
    this.module = module;
  }

  @Override
  public SecurityPushPreferences get() {
    return provideSecurityPushPreferences(module);
  }

  public static SecurityVerificationInjectionModule_ProvideSecurityPushPreferencesFactory create(
      SecurityVerificationInjectionModule module) {
    return new SecurityVerificationInjectionModule_ProvideSecurityPushPreferencesFactory(module);
  }

  // Static path that can be called without a factory instance; the null check happens here, so
  // both paths reject a null preferences object.
  public static SecurityPushPreferences provideSecurityPushPreferences(
      SecurityVerificationInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSecurityPushPreferences());
  }
}
