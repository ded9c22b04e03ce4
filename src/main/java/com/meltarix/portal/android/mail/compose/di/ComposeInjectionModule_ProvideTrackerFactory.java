/*
 * Serves the module's Tracker through a Factory: get hands the stored module to provideTracker,
 * which reads getTracker and refuses null. The factory holds nothing else, so its result is
 * whatever the module returns at each call.
 */
package com.meltarix.portal.android.mail.compose.di;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ComposeInjectionModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final ComposeInjectionModule module;

  public ComposeInjectionModule_ProvideTrackerFactory(ComposeInjectionModule module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    return provideTracker(module);
  }

  public static ComposeInjectionModule_ProvideTrackerFactory create(ComposeInjectionModule module) {
    return new ComposeInjectionModule_ProvideTrackerFactory(module);
  }

  // Throws a NullPointerException when getTracker gives null.
  public static Tracker provideTracker(ComposeInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getTracker());
  }
}
