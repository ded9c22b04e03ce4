package com.meltarix.portal.android.mail.outboxsync.di;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Has no cache: every get() calls module.getTracker() again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OutboxSyncInjectionModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final OutboxSyncInjectionModule module;

  public OutboxSyncInjectionModule_ProvideTrackerFactory(OutboxSyncInjectionModule module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    return provideTracker(module);
  }

  public static OutboxSyncInjectionModule_ProvideTrackerFactory create(
      OutboxSyncInjectionModule module) {
    return new OutboxSyncInjectionModule_ProvideTrackerFactory(module);
  }

  /**
   * The tracker is optional, so a null from the module is passed on as is.
   */
  public static Tracker provideTracker(OutboxSyncInjectionModule instance) {
    return instance.getTracker();
  }
}
