/*
 * Dagger factory for OutboxSyncOperationProvider, a binding recorded as dagger.Reusable: it calls
 * the no-argument constructor, then fills the outboxSyncOperation field through the members
 * injector's static helper, drawing a new OutboxSyncOperation from its provider on each get.
 */
package com.meltarix.portal.android.mail.outboxsync.operation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class OutboxSyncOperationProvider_Factory implements Factory<OutboxSyncOperationProvider> {
  private final Provider<OutboxSyncOperation> outboxSyncOperationProvider;

  public OutboxSyncOperationProvider_Factory(
      Provider<OutboxSyncOperation> outboxSyncOperationProvider) {
    this.outboxSyncOperationProvider = outboxSyncOperationProvider;
  }

  @Override
  public OutboxSyncOperationProvider get() {
    OutboxSyncOperationProvider instance = newInstance();
    // Field injection has to follow construction; without this step the returned object's
    // outboxSyncOperation field would still be unset.
    OutboxSyncOperationProvider_MembersInjector.injectOutboxSyncOperation(instance, outboxSyncOperationProvider.get());
    return instance;
  }

  public static OutboxSyncOperationProvider_Factory create(
      Provider<OutboxSyncOperation> outboxSyncOperationProvider) {
    return new OutboxSyncOperationProvider_Factory(outboxSyncOperationProvider);
  }

  /**
   * Performs no injection, so a caller using this method directly must set the field itself.
   */
  public static OutboxSyncOperationProvider newInstance() {
    return new OutboxSyncOperationProvider();
  }
}
