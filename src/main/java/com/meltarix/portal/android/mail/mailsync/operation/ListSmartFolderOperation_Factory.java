/*
 * Builds a ListSmartFolderOperation from four injected dependencies each time get() is called. The
 * module adapter is passed as a Lazy, while the communicator, virtual-folder repository and
 * special-folder detector are requested immediately and passed in the constructor's order.
 */
package com.meltarix.portal.android.mail.mailsync.operation;

import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter;
import com.meltarix.portal.android.mail.mailsync.network.MailSyncNetworkCommunicatorProvider;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ListSmartFolderOperation_Factory implements Factory<ListSmartFolderOperation> {
  public final Provider<MailSyncModuleAdapter> moduleAdapterProvider;

  public final Provider<MailSyncNetworkCommunicatorProvider> communicatorProvider;

  public final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  public final Provider<SpecialFolderDetector> specialFolderDetectorProvider;

  public ListSmartFolderOperation_Factory(
      Provider<MailSyncModuleAdapter> moduleAdapterProvider,
      Provider<MailSyncNetworkCommunicatorProvider> communicatorProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<SpecialFolderDetector> specialFolderDetectorProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.communicatorProvider = communicatorProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.specialFolderDetectorProvider = specialFolderDetectorProvider;
  }

  @Override
  public ListSmartFolderOperation get() {
    // Only the adapter is deferred: its provider is called on the operation's first use of the
    // Lazy and cached for that operation. The other three providers run left to right during this
    // call, so a failure in any of them surfaces while the operation is being built.
    return new ListSmartFolderOperation(DoubleCheck.lazy(moduleAdapterProvider), communicatorProvider.get(), virtualFolderRepositoryProvider.get(), specialFolderDetectorProvider.get());
  }
}
