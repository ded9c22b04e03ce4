/*
 * Builds a MailBodyLoader from the mail database and the compose module plugin, both resolved
 * through providers when get is called.
 */
package com.meltarix.portal.android.mail.compose.draft;

import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.compose.ComposeModule;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailBodyLoader_Factory implements Factory<MailBodyLoader> {
  public final Provider<MailDatabase> mailDatabaseProvider;

  public final Provider<ComposeModule.ComposeModulePlugin> composeModulePluginProvider;

  /**
   * Keeps both providers unresolved, so neither the database nor the plugin is requested until a
   * loader is actually needed.
   */
  public MailBodyLoader_Factory(
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<ComposeModule.ComposeModulePlugin> composeModulePluginProvider) {
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.composeModulePluginProvider = composeModulePluginProvider;
  }

  /**
   * Returns a new factory for each call; MailLoader_Factory then receives the resulting loader
   * through its mailBodyLoaderProvider.
   */
  public static MailBodyLoader_Factory create(Provider<MailDatabase> mailDatabaseProvider,
      Provider<ComposeModule.ComposeModulePlugin> composeModulePluginProvider) {
    return new MailBodyLoader_Factory(mailDatabaseProvider, composeModulePluginProvider);
  }

  /**
   * The database is resolved first and the plugin second, following the constructor parameters;
   * each call returns a new loader.
   */
  @Override
  public MailBodyLoader get() {
    // The database and the plugin are the module's own, null-checked by their providers.
    return new MailBodyLoader(mailDatabaseProvider.get(), composeModulePluginProvider.get());
  }
}
