/*
 * Supplies the MailDatabase to the outbox graph by asking the module for it; get() works on the
 * module given at construction, and the static provideMailDatabase can be called directly with any
 * module instance.
 */
package com.meltarix.portal.android.mail.outboxsync.di;

import com.meltarix.portal.android.database.room.MailDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Has no cache: every get() calls module.getDatabase() again, so any reuse of one database
 * must happen inside the module.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OutboxSyncInjectionModule_ProvideMailDatabaseFactory implements Factory<MailDatabase> {
  private final OutboxSyncInjectionModule module;

  public OutboxSyncInjectionModule_ProvideMailDatabaseFactory(OutboxSyncInjectionModule module) {
    this.module = module;
  }

  @Override
  public MailDatabase get() {
    return provideMailDatabase(module);
  }

  public static OutboxSyncInjectionModule_ProvideMailDatabaseFactory create(
      OutboxSyncInjectionModule module) {
    return new OutboxSyncInjectionModule_ProvideMailDatabaseFactory(module);
  }

  public static MailDatabase provideMailDatabase(OutboxSyncInjectionModule instance) {
    // checkNotNullFromProvides throws when getDatabase returns null, unlike the tracker provision,
    // which passes a null from the module on unchanged.
    return Preconditions.checkNotNullFromProvides(instance.getDatabase());
  }
}
