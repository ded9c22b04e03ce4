/*
 * Sets three fields of a DownloadItem that already exists: the transfer queue helper, the external
 * share network request and the event bus notifications. The constructor or create stores one
 * Provider per field. Each injectMembers call asks every provider once, in a fixed order, and
 * passes each result to a static method that writes the matching field. Those static methods can
 * also be called alone to set one field, for example with a test double.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class DownloadItem_MembersInjector implements MembersInjector<DownloadItem> {
  /**
   * Providers are stored as given and not resolved here, so a null provider only fails with a
   * NullPointerException once injectMembers calls get on it.
   */
  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider;

  private final Provider<EventBusNotifications> eventBusNotificationsProvider;

  public DownloadItem_MembersInjector(Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider,
      Provider<EventBusNotifications> eventBusNotificationsProvider) {
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.externalShareNetworkRequestProvider = externalShareNetworkRequestProvider;
    this.eventBusNotificationsProvider = eventBusNotificationsProvider;
  }

  /**
   * Works like the constructor and takes the providers in the same order, but returns the result
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<DownloadItem> create(
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider,
      Provider<EventBusNotifications> eventBusNotificationsProvider) {
    return new DownloadItem_MembersInjector(transferQueueHelperProvider, externalShareNetworkRequestProvider, eventBusNotificationsProvider);
  }

  @Override
  public void injectMembers(DownloadItem instance) {
    // Fields are filled one by one. If a provider throws, the fields set before it keep their new
    // values and the later ones are left as they were.
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectExternalShareNetworkRequest(instance, externalShareNetworkRequestProvider.get());
    injectEventBusNotifications(instance, eventBusNotificationsProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.DownloadItem.transferQueueHelper")
  public static void injectTransferQueueHelper(DownloadItem instance,
      TransferQueueHelper transferQueueHelper) {
    // Writes the field directly with no null check, which needs the field to be non-private, since
    // this class sits outside DownloadItem in the same package.
    instance.transferQueueHelper = transferQueueHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.DownloadItem.externalShareNetworkRequest")
  public static void injectExternalShareNetworkRequest(DownloadItem instance,
      ExternalShareNetworkRequest externalShareNetworkRequest) {
    instance.externalShareNetworkRequest = externalShareNetworkRequest;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.DownloadItem.eventBusNotifications")
  public static void injectEventBusNotifications(DownloadItem instance,
      EventBusNotifications eventBusNotifications) {
    instance.eventBusNotifications = eventBusNotifications;
  }
}
