package com.meltarix.portal.android.mail.compose.draft;

import com.meltarix.portal.android.mail.compose.di.ComposeInjectionModule_ProvideMailDatabaseFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailLoader_Factory implements Factory<MailLoader> {
  public final ComposeInjectionModule_ProvideMailDatabaseFactory mailDatabaseProvider;

  public final Provider<MailBodyLoader> mailBodyLoaderProvider;

  public MailLoader_Factory(ComposeInjectionModule_ProvideMailDatabaseFactory mailDatabaseProvider,
      Provider<MailBodyLoader> mailBodyLoaderProvider) {
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.mailBodyLoaderProvider = mailBodyLoaderProvider;
  }

  @Override
  public MailLoader get() {
    // The MailBodyLoader is fetched from its provider once per get(). The database is the module's
    // own, null-checked by its provider.
    return new MailLoader(mailDatabaseProvider.get(), mailBodyLoaderProvider.get());
  }
}
