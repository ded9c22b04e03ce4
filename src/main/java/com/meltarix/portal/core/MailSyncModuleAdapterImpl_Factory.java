/*
 * Supplies MailSyncModuleAdapterImpl instances by resolving ten providers and passing their values
 * to its constructor. Unlike the other factories here, it wraps nothing in Lazy. Every dependency
 * is fetched as soon as get() runs, and an exception from any provider stops the adapter from
 * being built.
 */
package com.meltarix.portal.core;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.adapter.RestUiController_Factory;
import com.meltarix.portal.ads.AdController;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor_Factory;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.core.restmail.sync.MailSyncExceptionHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailSyncModuleAdapterImpl_Factory implements Factory<MailSyncModuleAdapterImpl> {
  public final Provider<Preferences> preferencesProvider;

  public final Provider<MailDatabase> mailDatabaseProvider;

  public final Provider<RestUiController> restUiControllerProvider;

  public final Provider<CommandsProvider> commandsProvider;

  public final Provider<Context> contextProvider;

  public final Provider<InboxAdDbInserter> inboxAdDbInserterProvider;

  public final Provider<MailSyncExceptionHandler> mailSyncExceptionHandlerProvider;

  public final Provider<TextBodyDownloader> textBodyDownloaderProvider;

  public final Provider<SearchRequestExecutor> searchRequestExecutorProvider;

  public final Provider<AdController> adControllerProvider;

  /**
   * The REST UI controller and the search request executor come in as their concrete factory
   * types. Storing them in Provider fields lets get() call them the same way as the rest.
   */
  public MailSyncModuleAdapterImpl_Factory(Provider<Preferences> preferencesProvider,
      Provider<MailDatabase> mailDatabaseProvider,
      RestUiController_Factory restUiControllerProvider,
      Provider<CommandsProvider> commandsProvider, Provider<Context> contextProvider,
      Provider<InboxAdDbInserter> inboxAdDbInserterProvider,
      Provider<MailSyncExceptionHandler> mailSyncExceptionHandlerProvider,
      Provider<TextBodyDownloader> textBodyDownloaderProvider,
      SearchRequestExecutor_Factory searchRequestExecutorProvider,
      Provider<AdController> adControllerProvider) {
    // These lines only store references and call no provider, so the factory can exist before its
    // dependencies can be produced.
    this.preferencesProvider = preferencesProvider;
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.restUiControllerProvider = restUiControllerProvider;
    this.commandsProvider = commandsProvider;
    this.contextProvider = contextProvider;
    this.inboxAdDbInserterProvider = inboxAdDbInserterProvider;
    this.mailSyncExceptionHandlerProvider = mailSyncExceptionHandlerProvider;
    this.textBodyDownloaderProvider = textBodyDownloaderProvider;
    this.searchRequestExecutorProvider = searchRequestExecutorProvider;
    this.adControllerProvider = adControllerProvider;
  }

  /**
   * Each call makes a new adapter and calls get() on all ten providers.
   */
  @Override
  public final MailSyncModuleAdapterImpl get() {
    // Values are passed by position, so the order must match the MailSyncModuleAdapterImpl
    // constructor. Java evaluates arguments left to right, so earlier providers run first, and a
    // failure in one skips the ones after it.
    return new MailSyncModuleAdapterImpl(preferencesProvider.get(), mailDatabaseProvider.get(), restUiControllerProvider.get(), commandsProvider.get(), contextProvider.get(), inboxAdDbInserterProvider.get(), mailSyncExceptionHandlerProvider.get(), textBodyDownloaderProvider.get(), searchRequestExecutorProvider.get(), adControllerProvider.get());
  }
}
