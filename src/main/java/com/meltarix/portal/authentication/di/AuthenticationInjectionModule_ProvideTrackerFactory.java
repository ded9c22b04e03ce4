/*
 * Supplies the Tracker for Dagger by calling the module's provideTracker on every get() and
 * rejecting a null result. The binding is unscoped.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthenticationInjectionModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final AuthenticationInjectionModule module;

  public AuthenticationInjectionModule_ProvideTrackerFactory(AuthenticationInjectionModule module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    return provideTracker(module);
  }

  public static AuthenticationInjectionModule_ProvideTrackerFactory create(
      AuthenticationInjectionModule module) {
    return new AuthenticationInjectionModule_ProvideTrackerFactory(module);
  }

  public static Tracker provideTracker(AuthenticationInjectionModule module) {
    // A null Tracker from the module raises a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideTracker());
  }
}
