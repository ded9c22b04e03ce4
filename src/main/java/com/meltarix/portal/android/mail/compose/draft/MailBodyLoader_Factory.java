package com.meltarix.portal.android.mail.compose.draft;

import com.meltarix.portal.android.mail.compose.di.ComposeInjectionModule_ProvideMailDatabaseFactory;
import com.meltarix.portal.android.mail.compose.di.ComposeInjectionModule_ProvideModulePluginFactory;

import dagger.internal.Factory;

public final class MailBodyLoader_Factory implements Factory<MailBodyLoader> {
  public final ComposeInjectionModule_ProvideMailDatabaseFactory mailDatabaseProvider;

  public final ComposeInjectionModule_ProvideModulePluginFactory composeModulePluginProvider;

  public MailBodyLoader_Factory(
      ComposeInjectionModule_ProvideMailDatabaseFactory mailDatabaseProvider,
      ComposeInjectionModule_ProvideModulePluginFactory composeModulePluginProvider) {
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.composeModulePluginProvider = composeModulePluginProvider;
  }

  @Override
  public MailBodyLoader get() {
    // The plugin is taken through the static provideModulePlugin on the plugin factory's module,
    // which skips that factory's get(). The null check still applies, and the database is the
    // module's own MailDatabase.
    return new MailBodyLoader(mailDatabaseProvider.get(), ComposeInjectionModule_ProvideModulePluginFactory.provideModulePlugin(composeModulePluginProvider.module));
  }
}
