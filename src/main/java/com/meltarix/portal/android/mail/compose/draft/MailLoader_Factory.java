/*
 * Builds a MailLoader from the mail database and a MailBodyLoader, both obtained from providers
 * when get is called.
 */
package com.meltarix.portal.android.mail.compose.draft;

import com.meltarix.portal.android.database.room.MailDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailLoader_Factory implements Factory<MailLoader> {
  public final Provider<MailDatabase> mailDatabaseProvider;

  public final Provider<MailBodyLoader> mailBodyLoaderProvider;

  /**
   * Keeps the providers unresolved; the body loader provider supplies the loader that
   * MailBodyLoader_Factory builds, which itself needs a MailDatabase.
   */
  public MailLoader_Factory(Provider<MailDatabase> mailDatabaseProvider,
      Provider<MailBodyLoader> mailBodyLoaderProvider) {
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.mailBodyLoaderProvider = mailBodyLoaderProvider;
  }

  public static MailLoader_Factory create(Provider<MailDatabase> mailDatabaseProvider,
      Provider<MailBodyLoader> mailBodyLoaderProvider) {
    return new MailLoader_Factory(mailDatabaseProvider, mailBodyLoaderProvider);
  }

  /**
   * Both providers are asked on every call, so the mail database is obtained twice per call: once
   * directly and once inside the body loader's own construction.
   */
  @Override
  public MailLoader get() {
    return new MailLoader(mailDatabaseProvider.get(), mailBodyLoaderProvider.get());
  }
}
