/*
 * Creates a new VirtualFolderRepository on each get call and passes it access to the mail
 * database.
 */
package com.meltarix.portal.android.mail.mailsync.repo;

import com.meltarix.portal.android.database.room.MailDatabase;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VirtualFolderRepository_Factory implements Factory<VirtualFolderRepository> {
  public final Provider<MailDatabase> mailDatabaseProvider;

  public VirtualFolderRepository_Factory(
      Provider<MailDatabase> mailDatabaseProvider) {
    this.mailDatabaseProvider = mailDatabaseProvider;
  }

  @Override
  public VirtualFolderRepository get() {
    // DoubleCheck.lazy delays the database lookup until the repository first uses it. After that,
    // it reuses the same instance.
    return new VirtualFolderRepository(DoubleCheck.lazy(mailDatabaseProvider));
  }
}
