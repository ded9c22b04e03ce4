/*
 * Dagger factory for the outbox sync operation provider. It keeps no instance and builds nothing
 * itself. Each get() goes through the static method, which reads the provider from the outbox sync
 * component current at that moment, so every call reflects that component's own scoping.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModule;
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Reads the outbox sync operation provider from the outbox sync component on each call.
 */
public final class OutboxSyncDaggerModule_ProvideOutboxSyncOperationProviderFactory implements Factory<OutboxSyncOperationProvider> {
  private final OutboxSyncDaggerModule module;

  private OutboxSyncDaggerModule_ProvideOutboxSyncOperationProviderFactory(OutboxSyncDaggerModule module) {
    this.module = module;
  }

  @Override
  public OutboxSyncOperationProvider get() {
    return provideOutboxSyncOperationProvider(module);
  }

  public static OutboxSyncDaggerModule_ProvideOutboxSyncOperationProviderFactory create(
      OutboxSyncDaggerModule module) {
    return new OutboxSyncDaggerModule_ProvideOutboxSyncOperationProviderFactory(module);
  }

  // A null result throws NullPointerException.
  public static OutboxSyncOperationProvider provideOutboxSyncOperationProvider(
      OutboxSyncDaggerModule module) {
    // The component is looked up through OutboxSyncModule.INSTANCE on each call, so replacing that
    // component changes what later calls return. The checkNotNullFromProvides call passes a
    // non-null value through unchanged.
    return Preconditions.checkNotNullFromProvides(OutboxSyncModule.INSTANCE.getComponent().getOutboxSyncOperationProvider());
  }
}
