/*
 * Builds a new DownloadSmartFolderMessagesHeadersCommand on each get(), giving it the
 * MailSyncNetworkCommunicatorProvider that the stored provider yields at that moment.
 */
package com.meltarix.portal.android.mail.mailsync.network;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DownloadSmartFolderMessagesHeadersCommand_Factory implements Factory<DownloadSmartFolderMessagesHeadersCommand> {
  public final Provider<MailSyncNetworkCommunicatorProvider> communicatorProvider;

  public DownloadSmartFolderMessagesHeadersCommand_Factory(
      Provider<MailSyncNetworkCommunicatorProvider> communicatorProvider) {
    this.communicatorProvider = communicatorProvider;
  }

  @Override
  public DownloadSmartFolderMessagesHeadersCommand get() {
    // The communicator is fetched eagerly; whether successive commands share one communicator
    // depends on how that provider is scoped.
    return new DownloadSmartFolderMessagesHeadersCommand(communicatorProvider.get());
  }
}
