package com.meltarix.portal.notifications.message;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMainScopeFactory;
import com.meltarix.portal.mailcategorynotification.featureconfig.MailCategoryNotificationConfig;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.notifications.BaseNotificationBuilder;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.oneinbox.OneInboxSupportProvider;
import com.meltarix.portal.smartinbox.SmartHeaderTypeProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Creates a new MessageNotificationManager with thirteen dependencies on every get(). Each
 * provider is queried again per call, in constructor argument order.
 */
public final class MessageNotificationManager_Factory implements Factory {
  public final Provider<MailProviderClient> mailProviderClientProvider;

  public final Provider<MailRepository> mailRepositoryProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<LauncherBadge> launcherBadgeProvider;

  public final Provider<BaseNotificationBuilder> baseNotificationBuilderProvider;

  public final Provider<Context> contextProvider;

  public final Provider<MessageNotificationBuilder> messageNotificationBuilderProvider;

  public final Provider<SmartHeaderTypeProvider> smartHeaderTypeProvider;

  public final Provider<MailCategoryNotificationConfig> mailCategoryNotificationConfigProvider;

  /**
   * Kept as the concrete main-scope module factory type, not a Provider; get() reads only its
   * module from it.
   */
  public final ApplicationModule_ProvideMainScopeFactory coroutineScopeProvider;

  public final Provider<PayMailManager> payMailManagerProvider;

  public final Provider<FeatureManager> featureManagerProvider;

  public final Provider<OneInboxSupportProvider> oneInboxSupportProvider;

  public MessageNotificationManager_Factory(Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<Preferences> preferencesProvider, Provider<LauncherBadge> launcherBadgeProvider,
      Provider<BaseNotificationBuilder> baseNotificationBuilderProvider,
      Provider<Context> contextProvider,
      Provider<MessageNotificationBuilder> messageNotificationBuilderProvider,
      Provider<SmartHeaderTypeProvider> smartHeaderTypeProvider,
      Provider<MailCategoryNotificationConfig> mailCategoryNotificationConfigProvider,
      ApplicationModule_ProvideMainScopeFactory coroutineScopeProvider,
      Provider<PayMailManager> payMailManagerProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<OneInboxSupportProvider> oneInboxSupportProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.launcherBadgeProvider = launcherBadgeProvider;
    this.baseNotificationBuilderProvider = baseNotificationBuilderProvider;
    this.contextProvider = contextProvider;
    this.messageNotificationBuilderProvider = messageNotificationBuilderProvider;
    this.smartHeaderTypeProvider = smartHeaderTypeProvider;
    this.mailCategoryNotificationConfigProvider = mailCategoryNotificationConfigProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.oneInboxSupportProvider = oneInboxSupportProvider;
  }

  @Override
  public final Object get() {
    MailProviderClient mailProviderClient = mailProviderClientProvider.get();
    MailRepository mailRepository = mailRepositoryProvider.get();
    Preferences preferences = preferencesProvider.get();
    LauncherBadge launcherBadge = launcherBadgeProvider.get();
    BaseNotificationBuilder baseNotificationBuilder = baseNotificationBuilderProvider.get();
    Context context = contextProvider.get();
    // The notification builder comes from its own provider, so the manager receives whatever
    // instance that binding yields rather than one built here.
    MessageNotificationBuilder messageNotificationBuilder = messageNotificationBuilderProvider.get();
    SmartHeaderTypeProvider headerTypeProvider = smartHeaderTypeProvider.get();
    MailCategoryNotificationConfig mailCategoryNotificationConfig = mailCategoryNotificationConfigProvider.get();
    ApplicationModule module = coroutineScopeProvider.module;
    // Each manager gets its own MainScope, a SupervisorJob on the main dispatcher. Work launched
    // in it runs on the main thread, and cancelling one manager's scope leaves other managers'
    // scopes running. Nothing here cancels it, so its lifetime rests with the manager.
    CoroutineScope coroutineScope = CoroutineScopeKt.MainScope();
    PayMailManager payMailManager = payMailManagerProvider.get();
    FeatureManager featureManager = featureManagerProvider.get();
    OneInboxSupportProvider supportProvider = oneInboxSupportProvider.get();
    // The thirteen arguments must stay in the MessageNotificationManager constructor's order.
    return new MessageNotificationManager(mailProviderClient, mailRepository, preferences, launcherBadge, baseNotificationBuilder, context, messageNotificationBuilder, headerTypeProvider, mailCategoryNotificationConfig, coroutineScope, payMailManager, featureManager, supportProvider);
  }
}
