/*
 * Builds SecurityNotificationManager instances from five dependency providers. create wraps the
 * providers in a factory. get resolves each provider once per call and hands the values to
 * newInstance, which invokes the manager's constructor. The factory keeps no instance between
 * calls, so every get returns a newly constructed manager; whether the injected dependencies are
 * shared depends on the providers supplied.
 */
package com.meltarix.portal.android.securityverification.notification;

import android.content.Context;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.commons.util.Android15ActivityOptionsProvider;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.securityverification.notification.data.SecurityNotificationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SecurityNotificationManager_Factory implements Factory<SecurityNotificationManager> {
  // Providers are stored without any check, so a null one surfaces as a NullPointerException only
  // when get runs, not when the factory is built.
  private final Provider<Context> contextProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<SecurityNotificationRepository> repositoryProvider;

  private final Provider<Android15ActivityOptionsProvider> android15ActivityOptionsProvider;

  public SecurityNotificationManager_Factory(Provider<Context> contextProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Tracker> trackerProvider,
      Provider<SecurityNotificationRepository> repositoryProvider,
      Provider<Android15ActivityOptionsProvider> android15ActivityOptionsProvider) {
    this.contextProvider = contextProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.trackerProvider = trackerProvider;
    this.repositoryProvider = repositoryProvider;
    this.android15ActivityOptionsProvider = android15ActivityOptionsProvider;
  }

  @Override
  public SecurityNotificationManager get() {
    // Java evaluates arguments left to right, so providers are queried in declaration order, and a
    // provider that throws stops the later ones from being called.
    return newInstance(contextProvider.get(), accountManagerProvider.get(), trackerProvider.get(), repositoryProvider.get(), android15ActivityOptionsProvider.get());
  }

  public static SecurityNotificationManager_Factory create(Provider<Context> contextProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Tracker> trackerProvider,
      Provider<SecurityNotificationRepository> repositoryProvider,
      Provider<Android15ActivityOptionsProvider> android15ActivityOptionsProvider) {
    return new SecurityNotificationManager_Factory(contextProvider, accountManagerProvider, trackerProvider, repositoryProvider, android15ActivityOptionsProvider);
  }

  // Static, so a caller holding concrete dependencies can build a manager without providers; the
  // argument order mirrors the manager constructor, and values, including null, pass through
  // unchanged.
  public static SecurityNotificationManager newInstance(Context context,
      AccountManager accountManager, Tracker tracker, SecurityNotificationRepository repository,
      Android15ActivityOptionsProvider android15ActivityOptionsProvider) {
    return new SecurityNotificationManager(context, accountManager, tracker, repository, android15ActivityOptionsProvider);
  }
}
