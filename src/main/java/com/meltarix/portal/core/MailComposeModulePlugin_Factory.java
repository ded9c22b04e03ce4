/*
 * Dagger factory that wires fourteen dependencies, from the mail database and command machinery to
 * crash reporting, cloud and remote configs, into a MailComposeModulePlugin. Several arrive as
 * concrete factory types or a DelegateFactory and are stored as ordinary Providers. The
 * constructor only records them. get resolves twelve at once and passes the database and the
 * remote configs repository as Lazy handles, so those two are created only when the plugin first
 * touches them.
 */
package com.meltarix.portal.core;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.cloud.CloudPlugin;
import com.meltarix.portal.cloud.CloudPluginImpl_Factory;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo_Factory;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.injection.modules.RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailComposeModulePlugin_Factory implements Factory<MailComposeModulePlugin> {
  /**
   * Used only through DoubleCheck.lazy, so opening the database waits until the plugin first needs
   * it, and that one instance is then reused by this plugin.
   */
  public final Provider<MailDatabase> mailDatabaseProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<CommandFactory> commandFactoryProvider;

  /**
   * Backed by a DelegateFactory, which Dagger uses to close a dependency cycle; its get fails
   * until the component has set the real provider into it, so get on this factory must not run
   * before that.
   */
  public final Provider<PersistentCommandEnqueuer> commandEnqueuerProvider;

  public final Provider<AttachmentRepository> attachmentRepositoryProvider;

  public final Provider<PayMailManager> payMailManagerProvider;

  public final Provider<PinLockManager> pinLockManagerProvider;

  public final Provider<Context> applicationContextProvider;

  public final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  public final Provider<WebviewDayNightHandler> dayNightHandlerProvider;

  public final Provider<MailQuotaRepo> mailQuotaRepoProvider;

  public final Provider<CrashManager> crashManagerProvider;

  public final Provider<CloudPlugin> cloudPluginProvider;

  /**
   * Like the database, this is deferred through a Lazy, so remote configs are not loaded while the
   * compose plugin is being built.
   */
  public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

  public MailComposeModulePlugin_Factory(Provider<MailDatabase> mailDatabaseProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CommandFactory> commandFactoryProvider,
      DelegateFactory commandEnqueuerProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<PinLockManager> pinLockManagerProvider, Provider<Context> applicationContextProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<WebviewDayNightHandler> dayNightHandlerProvider,
      MailQuotaRepo_Factory mailQuotaRepoProvider, Provider<CrashManager> crashManagerProvider,
      CloudPluginImpl_Factory cloudPluginProvider,
      RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory remoteConfigsRepositoryProvider) {
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.commandFactoryProvider = commandFactoryProvider;
    this.commandEnqueuerProvider = commandEnqueuerProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.pinLockManagerProvider = pinLockManagerProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.dayNightHandlerProvider = dayNightHandlerProvider;
    this.mailQuotaRepoProvider = mailQuotaRepoProvider;
    this.crashManagerProvider = crashManagerProvider;
    // The double cast through the raw Provider type turns the concrete cloud factory into a
    // Provider of the CloudPlugin interface; generics are erased, so the actual type is checked
    // only where get's result is used.
    this.cloudPluginProvider = (Provider<CloudPlugin>) (Provider) cloudPluginProvider;
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
  }

  @Override
  public MailComposeModulePlugin get() {
    // A new plugin and new Lazy wrappers per call; the twelve eagerly fetched dependencies are
    // shared across plugins only if their own providers are scoped.
    return new MailComposeModulePlugin(DoubleCheck.lazy(mailDatabaseProvider), preferencesProvider.get(), commandFactoryProvider.get(), commandEnqueuerProvider.get(), attachmentRepositoryProvider.get(), payMailManagerProvider.get(), pinLockManagerProvider.get(), applicationContextProvider.get(), connectivityManagerWrapperProvider.get(), dayNightHandlerProvider.get(), mailQuotaRepoProvider.get(), crashManagerProvider.get(), cloudPluginProvider.get(), DoubleCheck.lazy(remoteConfigsRepositoryProvider));
  }
}
