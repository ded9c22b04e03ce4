/*
 * Writes the outboxSyncOperation field of an already built OutboxSyncOperationProvider.
 * injectMembers draws a value from the stored provider and hands it to the static
 * injectOutboxSyncOperation, which the matching factory also calls directly after constructing an
 * instance.
 */
package com.meltarix.portal.android.mail.outboxsync.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OutboxSyncOperationProvider_MembersInjector implements MembersInjector<OutboxSyncOperationProvider> {
  private final Provider<OutboxSyncOperation> outboxSyncOperationProvider;

  public OutboxSyncOperationProvider_MembersInjector(
      Provider<OutboxSyncOperation> outboxSyncOperationProvider) {
    this.outboxSyncOperationProvider = outboxSyncOperationProvider;
  }

  public static MembersInjector<OutboxSyncOperationProvider> create(
      Provider<OutboxSyncOperation> outboxSyncOperationProvider) {
    return new OutboxSyncOperationProvider_MembersInjector(outboxSyncOperationProvider);
  }

  @Override
  public void injectMembers(OutboxSyncOperationProvider instance) {
    // A value is pulled on every call, so injecting the same instance twice replaces the field
    // with whatever the provider returns the second time.
    injectOutboxSyncOperation(instance, outboxSyncOperationProvider.get());
  }

  /**
   * The signature names the exact field written below; the plain assignment needs that field to be
   * visible from this package.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperationProvider.outboxSyncOperation")
  public static void injectOutboxSyncOperation(OutboxSyncOperationProvider instance,
      OutboxSyncOperation outboxSyncOperation) {
    instance.outboxSyncOperation = outboxSyncOperation;
  }
}
