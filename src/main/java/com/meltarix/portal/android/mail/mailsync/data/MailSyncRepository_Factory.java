/*
 * Creates a new MailSyncRepository on every get(), giving it deferred access to the mail database.
 */
package com.meltarix.portal.android.mail.mailsync.data;

import com.meltarix.portal.android.database.room.MailDatabase;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailSyncRepository_Factory implements Factory<MailSyncRepository> {
  public final Provider<MailDatabase> databaseProvider;

  public MailSyncRepository_Factory(Provider<MailDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MailSyncRepository get() {
    // DoubleCheck.lazy defers the database lookup until the repository first calls get() on the
    // handle, then caches that instance for this repository.
    return new MailSyncRepository(DoubleCheck.lazy(databaseProvider));
  }
}
