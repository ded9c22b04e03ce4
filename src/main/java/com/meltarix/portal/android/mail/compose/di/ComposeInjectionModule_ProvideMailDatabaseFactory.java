/*
 * Hands the MailDatabase owned by the compose injection module to the graph, where
 * MailBodyLoader_Factory and MailLoader_Factory take it through providers.
 */
package com.meltarix.portal.android.mail.compose.di;

import com.meltarix.portal.android.database.room.MailDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposeInjectionModule_ProvideMailDatabaseFactory implements Factory<MailDatabase> {
  public final ComposeInjectionModule module;

  public ComposeInjectionModule_ProvideMailDatabaseFactory(ComposeInjectionModule module) {
    this.module = module;
  }

  @Override
  public MailDatabase get() {
    return provideMailDatabase(module);
  }

  public static ComposeInjectionModule_ProvideMailDatabaseFactory create(ComposeInjectionModule module) {
    return new ComposeInjectionModule_ProvideMailDatabaseFactory(module);
  }

  /**
   * The module is queried on every call and nothing is cached; a null database is rejected with a
   * NullPointerException by checkNotNullFromProvides.
   */
  public static MailDatabase provideMailDatabase(ComposeInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getMailDatabase());
  }
}
