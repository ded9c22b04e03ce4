/*
 * Supplies a Tracker by delegating to the module's provideTracker method; get() passes the stored
 * module to the static method on every call and caches nothing.
 */
package com.meltarix.portal.mailview.di;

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
public final class MailViewInjectionModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final MailViewInjectionModule module;

  public MailViewInjectionModule_ProvideTrackerFactory(MailViewInjectionModule module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    return provideTracker(module);
  }

  public static MailViewInjectionModule_ProvideTrackerFactory create(
      MailViewInjectionModule module) {
    return new MailViewInjectionModule_ProvideTrackerFactory(module);
  }

  public static Tracker provideTracker(MailViewInjectionModule instance) {
    // Rejects a null from provideTracker with a NullPointerException, so consumers never receive a
    // null Tracker through this path.
    return Preconditions.checkNotNullFromProvides(instance.provideTracker());
  }
}
