/*
 * Constructs a LauncherBadge from the context, the mail provider client and the preferences, each
 * fetched from its provider when get() runs. Every call returns a new LauncherBadge rather than a
 * shared one.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.notifications.launcher.LauncherBadge;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideLauncherBadgeFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<MailProviderClient> mailProviderClientProvider;

  public final Provider<Preferences> preferencesProvider;

  public ApplicationModule_ProvideLauncherBadgeFactory(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<Preferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final Object get() {
    // All three dependencies are resolved before construction. If any provider throws, no badge is
    // created and the exception propagates out of get().
    Context context = contextProvider.get();
    MailProviderClient mailProviderClient = mailProviderClientProvider.get();
    Preferences preferences = preferencesProvider.get();
    return new LauncherBadge(context, mailProviderClient, preferences);
  }
}
