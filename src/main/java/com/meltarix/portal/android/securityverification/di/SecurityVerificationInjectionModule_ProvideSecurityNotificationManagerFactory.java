/*
 * Turns the module's notification manager method into an injectable factory. Five providers are
 * stored at construction, resolved only when get is called, and then passed with the module to the
 * static helper. The helper forwards to the module and rejects a null result. The component calls
 * that static helper directly with values it has already resolved, so the provider fields are not
 * used on that path. Nothing is cached, so each get returns whatever the module builds from
 * freshly resolved inputs.
 */
package com.meltarix.portal.android.securityverification.di;

import android.content.Context;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.commons.util.Android15ActivityOptionsProvider;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager;
import com.meltarix.portal.android.securityverification.notification.data.SecurityNotificationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SecurityVerificationInjectionModule_ProvideSecurityNotificationManagerFactory implements Factory<SecurityNotificationManager> {
  // Module whose provideSecurityNotificationManager method does the construction; it is held so
  // that get can call it later.
  private final SecurityVerificationInjectionModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<SecurityNotificationRepository> repositoryProvider;

  private final Provider<Android15ActivityOptionsProvider> android15ActivityOptionsProvider;

  public SecurityVerificationInjectionModule_ProvideSecurityNotificationManagerFactory(
      SecurityVerificationInjectionModule module, Provider<Context> contextProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Tracker> trackerProvider,
      Provider<SecurityNotificationRepository> repositoryProvider,
      Provider<Android15ActivityOptionsProvider> android15ActivityOptionsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.trackerProvider = trackerProvider;
    this.repositoryProvider = repositoryProvider;
    this.android15ActivityOptionsProvider = android15ActivityOptionsProvider;
  }

  // Resolves all five providers on every call, in argument order; whether each one returns a new
  // or a cached object depends on how that provider was bound.
  @Override
  public SecurityNotificationManager get() {
    return provideSecurityNotificationManager(module, contextProvider.get(), accountManagerProvider.get(), trackerProvider.get(), repositoryProvider.get(), android15ActivityOptionsProvider.get());
  }

  // Static counterpart of the constructor; it wraps the same arguments without checking them.
  public static SecurityVerificationInjectionModule_ProvideSecurityNotificationManagerFactory create(
      SecurityVerificationInjectionModule module, Provider<Context> contextProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Tracker> trackerProvider,
      Provider<SecurityNotificationRepository> repositoryProvider,
      Provider<Android15ActivityOptionsProvider> android15ActivityOptionsProvider) {
    return new SecurityVerificationInjectionModule_ProvideSecurityNotificationManagerFactory(module, contextProvider, accountManagerProvider, trackerProvider, repositoryProvider, android15ActivityOptionsProvider);
  }

  // Used by both get and the component: it calls the module method and passes the result through
  // checkNotNullFromProvides, which throws a NullPointerException if the module returned null.
  public static SecurityNotificationManager provideSecurityNotificationManager(
      SecurityVerificationInjectionModule instance, Context context,
      AccountManager accountManager, Tracker tracker, SecurityNotificationRepository repository,
      Android15ActivityOptionsProvider android15ActivityOptionsProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideSecurityNotificationManager(context, accountManager, tracker, repository, android15ActivityOptionsProvider));
  }
}
