/*
 * Builds MailDropDebugModule instances for dependency injection from seven providers: feature
 * config, context, two coroutine contexts, a notification handler factory, an eligibility repo and
 * preferences. The container calls create once with the providers, then calls get each time it
 * needs a module. get resolves every provider at that moment and hands the values to newInstance,
 * which calls the constructor. The factory keeps no module of its own, so each get yields a new
 * one.
 */
package com.meltarix.portal.debug;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.maildrop.config.MailDropEligibilityRepo;
import com.meltarix.portal.android.mail.maildrop.config.MailDropFeatureConfig;
import com.meltarix.portal.android.mail.maildrop.notification.MailDropNotificationHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

@ScopeMetadata
@QualifierMetadata("com.meltarix.portal.android.lib.di.async.Dispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MailDropDebugModule_Factory implements Factory<MailDropDebugModule> {
  private final Provider<MailDropFeatureConfig> configProvider;

  private final Provider<Context> contextProvider;

  // The two CoroutineContext providers share a type and are told apart only by the Dispatcher
  // qualifier. They must stay in io-then-main order in every argument list here, because swapping
  // them still compiles but gives the module the wrong dispatcher.
  private final Provider<CoroutineContext> ioDispatcherProvider;

  private final Provider<CoroutineContext> mainDispatcherProvider;

  private final Provider<MailDropNotificationHandler.Factory> mailDropNotificationFactoryProvider;

  private final Provider<MailDropEligibilityRepo> mailDropEligibilityRepoProvider;

  private final Provider<Preferences> preferencesProvider;

  private MailDropDebugModule_Factory(Provider<MailDropFeatureConfig> configProvider,
      Provider<Context> contextProvider, Provider<CoroutineContext> ioDispatcherProvider,
      Provider<CoroutineContext> mainDispatcherProvider,
      Provider<MailDropNotificationHandler.Factory> mailDropNotificationFactoryProvider,
      Provider<MailDropEligibilityRepo> mailDropEligibilityRepoProvider,
      Provider<Preferences> preferencesProvider) {
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.mailDropNotificationFactoryProvider = mailDropNotificationFactoryProvider;
    this.mailDropEligibilityRepoProvider = mailDropEligibilityRepoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  // Each call pulls values from all seven providers in constructor order. Whether those values are
  // shared between calls depends on the providers' own bindings.
  @Override
  public MailDropDebugModule get() {
    return newInstance(configProvider.get(), contextProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get(), mailDropNotificationFactoryProvider.get(), mailDropEligibilityRepoProvider.get(), preferencesProvider.get());
  }

  // Only wraps the providers; nothing is resolved until get runs.
  public static MailDropDebugModule_Factory create(
      Provider<MailDropFeatureConfig> configProvider, Provider<Context> contextProvider,
      Provider<CoroutineContext> ioDispatcherProvider,
      Provider<CoroutineContext> mainDispatcherProvider,
      Provider<MailDropNotificationHandler.Factory> mailDropNotificationFactoryProvider,
      Provider<MailDropEligibilityRepo> mailDropEligibilityRepoProvider,
      Provider<Preferences> preferencesProvider) {
    return new MailDropDebugModule_Factory(configProvider, contextProvider, ioDispatcherProvider, mainDispatcherProvider, mailDropNotificationFactoryProvider, mailDropEligibilityRepoProvider, preferencesProvider);
  }

  // Lets callers build the module directly from dependencies they have already resolved, bypassing
  // the providers.
  public static MailDropDebugModule newInstance(MailDropFeatureConfig config, Context context,
      CoroutineContext ioDispatcher, CoroutineContext mainDispatcher,
      MailDropNotificationHandler.Factory mailDropNotificationFactory,
      MailDropEligibilityRepo mailDropEligibilityRepo, Preferences preferences) {
    return new MailDropDebugModule(config, context, ioDispatcher, mainDispatcher, mailDropNotificationFactory, mailDropEligibilityRepo, preferences);
  }
}
