/*
 * Provides the MailSendingEventDispatcher. get() passes the stored module to the static method,
 * which fetches the dispatcher from the component held by OutboxSyncModule.INSTANCE and throws if
 * that returns null.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModule;
import com.meltarix.portal.android.mail.outboxsync.event.MailSendingEventDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped: each get() asks the component again, so whether callers share one dispatcher depends
 * on that component.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OutboxSyncDaggerModule_ProvideMailSendingEventDispatcherFactory implements Factory<MailSendingEventDispatcher> {
  private final OutboxSyncDaggerModule module;

  public OutboxSyncDaggerModule_ProvideMailSendingEventDispatcherFactory(
      OutboxSyncDaggerModule module) {
    this.module = module;
  }

  @Override
  public MailSendingEventDispatcher get() {
    return provideMailSendingEventDispatcher(module);
  }

  public static OutboxSyncDaggerModule_ProvideMailSendingEventDispatcherFactory create(
      OutboxSyncDaggerModule module) {
    return new OutboxSyncDaggerModule_ProvideMailSendingEventDispatcherFactory(module);
  }

  // The dispatcher is taken from the component that OutboxSyncModule.INSTANCE holds at call time,
  // rather than from the module argument.
  public static MailSendingEventDispatcher provideMailSendingEventDispatcher(
      OutboxSyncDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(OutboxSyncModule.INSTANCE.getComponent().getMailSendingEventDispatcher());
  }
}
