/*
 * Builds a GetSmartFolderMessageIdsCommand on each get() from the communicator provider, wired the
 * same way as the header-download command factory.
 */
package com.meltarix.portal.android.mail.mailsync.network;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetSmartFolderMessageIdsCommand_Factory implements Factory<GetSmartFolderMessageIdsCommand> {
  public final Provider<MailSyncNetworkCommunicatorProvider> communicatorProvider;

  public GetSmartFolderMessageIdsCommand_Factory(
      Provider<MailSyncNetworkCommunicatorProvider> communicatorProvider) {
    this.communicatorProvider = communicatorProvider;
  }

  @Override
  public GetSmartFolderMessageIdsCommand get() {
    // Each call creates a new command; the communicator is requested at construction time, not
    // deferred.
    return new GetSmartFolderMessageIdsCommand(communicatorProvider.get());
  }
}
