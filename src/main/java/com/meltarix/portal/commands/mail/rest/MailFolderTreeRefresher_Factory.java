/*
 * Builds MailFolderTreeRefresher objects by constructor injection. get() pulls a
 * ListSmartFolderOperation from its provider and passes it to newInstance, which calls the
 * constructor. The Reusable scope tag lets a component keep and share a built instance instead of
 * calling get() every time.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class MailFolderTreeRefresher_Factory implements Factory<MailFolderTreeRefresher> {
  private final Provider<ListSmartFolderOperation> listSmartFolderOperationProvider;

  public MailFolderTreeRefresher_Factory(
      Provider<ListSmartFolderOperation> listSmartFolderOperationProvider) {
    this.listSmartFolderOperationProvider = listSmartFolderOperationProvider;
  }

  @Override
  public MailFolderTreeRefresher get() {
    return newInstance(listSmartFolderOperationProvider.get());
  }

  public static MailFolderTreeRefresher_Factory create(
      Provider<ListSmartFolderOperation> listSmartFolderOperationProvider) {
    return new MailFolderTreeRefresher_Factory(listSmartFolderOperationProvider);
  }

  /**
   * This is static so a component can construct the refresher with an operation it already holds,
   * without a factory object.
   */
  public static MailFolderTreeRefresher newInstance(
      ListSmartFolderOperation listSmartFolderOperation) {
    return new MailFolderTreeRefresher(listSmartFolderOperation);
  }
}
