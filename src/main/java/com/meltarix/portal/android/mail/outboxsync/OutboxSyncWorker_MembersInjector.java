/*
 * Fills the dependency fields of an OutboxSyncWorker after it has been constructed, taking one
 * value from each of six providers stored at construction. injectMembers calls the static
 * per-field setters one after another, and each setter only assigns a field on the worker, so
 * those fields cannot be private. The generated component in this program calls the static setters
 * directly with its own providers rather than going through an instance of this class. Each
 * provider's get() runs once per injectMembers call, so whether two workers share a dependency
 * depends only on what that provider returns.
 */
package com.meltarix.portal.android.mail.outboxsync;

import com.meltarix.portal.android.mail.outboxsync.notification.MailErrorsNotificationHelper;
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperation;
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper;
import com.meltarix.portal.android.lib.appmon.Monitoring;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OutboxSyncWorker_MembersInjector implements MembersInjector<OutboxSyncWorker> {
  /**
   * The providers are stored unchanged and asked for a value only when injectMembers runs, never
   * at construction, so building the injector creates none of the dependencies.
   */
  private final Provider<OutboxSyncOperation> outboxSyncOperationProvider;

  private final Provider<OutboxSyncModuleAdapter> outboxSyncModuleAdapterProvider;

  private final Provider<OutboxRepo> outboxRepoProvider;

  private final Provider<Monitoring> monitoringProvider;

  private final Provider<NetworkStateTrackingHelper> networkStateTrackingHelperProvider;

  private final Provider<MailErrorsNotificationHelper> mailsErrorsNotificationHelperProvider;

  public OutboxSyncWorker_MembersInjector(
      Provider<OutboxSyncOperation> outboxSyncOperationProvider,
      Provider<OutboxSyncModuleAdapter> outboxSyncModuleAdapterProvider,
      Provider<OutboxRepo> outboxRepoProvider, Provider<Monitoring> monitoringProvider,
      Provider<NetworkStateTrackingHelper> networkStateTrackingHelperProvider,
      Provider<MailErrorsNotificationHelper> mailsErrorsNotificationHelperProvider) {
    this.outboxSyncOperationProvider = outboxSyncOperationProvider;
    this.outboxSyncModuleAdapterProvider = outboxSyncModuleAdapterProvider;
    this.outboxRepoProvider = outboxRepoProvider;
    this.monitoringProvider = monitoringProvider;
    this.networkStateTrackingHelperProvider = networkStateTrackingHelperProvider;
    this.mailsErrorsNotificationHelperProvider = mailsErrorsNotificationHelperProvider;
  }

  /**
   * Only forwards to the constructor and checks no argument, so a null provider is not noticed
   * here but fails with a NullPointerException when injectMembers later calls get() on it.
   */
  public static MembersInjector<OutboxSyncWorker> create(
      Provider<OutboxSyncOperation> outboxSyncOperationProvider,
      Provider<OutboxSyncModuleAdapter> outboxSyncModuleAdapterProvider,
      Provider<OutboxRepo> outboxRepoProvider, Provider<Monitoring> monitoringProvider,
      Provider<NetworkStateTrackingHelper> networkStateTrackingHelperProvider,
      Provider<MailErrorsNotificationHelper> mailsErrorsNotificationHelperProvider) {
    return new OutboxSyncWorker_MembersInjector(outboxSyncOperationProvider, outboxSyncModuleAdapterProvider, outboxRepoProvider, monitoringProvider, networkStateTrackingHelperProvider, mailsErrorsNotificationHelperProvider);
  }

  /**
   * Fields are set in a fixed order; if one provider's get() throws, the fields assigned before it
   * keep their new values and the later ones keep whatever they held before.
   */
  @Override
  public void injectMembers(OutboxSyncWorker instance) {
    injectOutboxSyncOperation(instance, outboxSyncOperationProvider.get());
    injectOutboxSyncModuleAdapter(instance, outboxSyncModuleAdapterProvider.get());
    injectOutboxRepo(instance, outboxRepoProvider.get());
    injectMonitoring(instance, monitoringProvider.get());
    injectNetworkStateTrackingHelper(instance, networkStateTrackingHelperProvider.get());
    injectMailsErrorsNotificationHelper(instance, mailsErrorsNotificationHelperProvider.get());
  }

  /**
   * Public and static so a caller that already holds the value can set the field without building
   * this injector; the annotation records the fully qualified name of the worker field being
   * written.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker.outboxSyncOperation")
  public static void injectOutboxSyncOperation(OutboxSyncWorker instance,
      OutboxSyncOperation outboxSyncOperation) {
    instance.outboxSyncOperation = outboxSyncOperation;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker.outboxSyncModuleAdapter")
  public static void injectOutboxSyncModuleAdapter(OutboxSyncWorker instance,
      OutboxSyncModuleAdapter outboxSyncModuleAdapter) {
    instance.outboxSyncModuleAdapter = outboxSyncModuleAdapter;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker.outboxRepo")
  public static void injectOutboxRepo(OutboxSyncWorker instance, OutboxRepo outboxRepo) {
    instance.outboxRepo = outboxRepo;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker.monitoring")
  public static void injectMonitoring(OutboxSyncWorker instance, Monitoring monitoring) {
    instance.monitoring = monitoring;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker.networkStateTrackingHelper")
  public static void injectNetworkStateTrackingHelper(OutboxSyncWorker instance,
      NetworkStateTrackingHelper networkStateTrackingHelper) {
    instance.networkStateTrackingHelper = networkStateTrackingHelper;
  }

  /**
   * Same pattern as the other setters: one plain assignment, with no null check, so a null value
   * from the provider ends up in the field.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker.mailsErrorsNotificationHelper")
  public static void injectMailsErrorsNotificationHelper(OutboxSyncWorker instance,
      MailErrorsNotificationHelper mailsErrorsNotificationHelper) {
    instance.mailsErrorsNotificationHelper = mailsErrorsNotificationHelper;
  }
}
