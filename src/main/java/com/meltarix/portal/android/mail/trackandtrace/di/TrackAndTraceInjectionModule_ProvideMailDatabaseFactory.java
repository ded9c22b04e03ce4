/*
 * Hands out the MailDatabase instance already held by the injection module; nothing is built here,
 * the module's field is read on each get() call.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import com.meltarix.portal.android.database.room.MailDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackAndTraceInjectionModule_ProvideMailDatabaseFactory implements Factory<MailDatabase> {
  public final TrackAndTraceInjectionModule module;

  public TrackAndTraceInjectionModule_ProvideMailDatabaseFactory(
      TrackAndTraceInjectionModule module) {
    this.module = module;
  }

  @Override
  public final MailDatabase get() {
    // Whatever value sits in the module's field at call time is returned, so a null field makes
    // the check below throw.
    MailDatabase mailDatabase = module.mailDatabase;
    Preconditions.checkNotNullFromProvides(mailDatabase);
    return mailDatabase;
  }
}
