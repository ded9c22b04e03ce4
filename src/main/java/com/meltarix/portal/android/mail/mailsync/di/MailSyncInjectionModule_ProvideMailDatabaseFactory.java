/*
 * Supplies the MailDatabase held by a MailSyncInjectionModule, reading the module's field on each
 * get() call rather than caching it.
 */
package com.meltarix.portal.android.mail.mailsync.di;

import com.meltarix.portal.android.database.room.MailDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailSyncInjectionModule_ProvideMailDatabaseFactory implements Factory<MailDatabase> {
  public final MailSyncInjectionModule module;

  public MailSyncInjectionModule_ProvideMailDatabaseFactory(MailSyncInjectionModule module) {
    this.module = module;
  }

  @Override
  public MailDatabase get() {
    MailDatabase mailDatabase = module.mailDatabase;
    // A null database fails here with a NullPointerException instead of later, in the code that
    // uses it.
    return Preconditions.checkNotNullFromProvides(mailDatabase);
  }
}
