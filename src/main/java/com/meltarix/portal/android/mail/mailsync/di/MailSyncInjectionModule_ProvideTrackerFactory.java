/*
 * Exposes the tracker held by a MailSyncInjectionModule as a Dagger Factory: get() and the static
 * provideTracker read the module's tracker field on every call with no caching, and create() is
 * the static way to wrap a module.
 */
package com.meltarix.portal.android.mail.mailsync.di;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MailSyncInjectionModule_ProvideTrackerFactory implements Factory<Tracker> {
  // Stored as given; the constructor does no null check, so a null module fails only when get()
  // dereferences it.
  private final MailSyncInjectionModule module;

  public MailSyncInjectionModule_ProvideTrackerFactory(MailSyncInjectionModule module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    return provideTracker(module);
  }

  public static MailSyncInjectionModule_ProvideTrackerFactory create(MailSyncInjectionModule module) {
    return new MailSyncInjectionModule_ProvideTrackerFactory(module);
  }

  // Throws NullPointerException if the module's tracker is null, so callers never
  // receive null.
  public static Tracker provideTracker(MailSyncInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.tracker);
  }
}
