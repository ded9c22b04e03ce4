/*
 * Builds a new MailFolderTreeRefresher on each get() call, handing it whatever
 * ListSmartFolderOperation the stored provider returns at that moment; the operation is fetched
 * right away, not wrapped in a lazy handle.
 */
package com.meltarix.portal.android.mail.mailsync.commands;

import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailFolderTreeRefresher_Factory implements Factory<MailFolderTreeRefresher> {
  public final Provider<ListSmartFolderOperation> listSmartFolderOperationProvider;

  public MailFolderTreeRefresher_Factory(
      Provider<ListSmartFolderOperation> listSmartFolderOperationProvider) {
    this.listSmartFolderOperationProvider = listSmartFolderOperationProvider;
  }

  @Override
  public MailFolderTreeRefresher get() {
    return new MailFolderTreeRefresher(listSmartFolderOperationProvider.get());
  }
}
