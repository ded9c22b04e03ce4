package com.meltarix.portal.android.mail.login.di;

import com.meltarix.portal.android.mail.tracking.ReachTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginInjectionModule_ProvideReachTrackerFactory implements Factory<ReachTracker> {
  private final LoginInjectionModule module;

  public LoginInjectionModule_ProvideReachTrackerFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public ReachTracker get() {
    return provideReachTracker(module);
  }

  public static LoginInjectionModule_ProvideReachTrackerFactory create(
      LoginInjectionModule module) {
    return new LoginInjectionModule_ProvideReachTrackerFactory(module);
  }

  public static ReachTracker provideReachTracker(LoginInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideReachTracker());
  }
}
