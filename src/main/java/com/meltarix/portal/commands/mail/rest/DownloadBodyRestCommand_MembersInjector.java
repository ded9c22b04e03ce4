/*
 * Gives a DownloadBodyRestCommand its seven collaborators: a mail provider client, a mail
 * repository, an Android Context, a mail communicator source, a MailAppMonProxy, a Tracker and an
 * EncryptedMailDecider. Each one arrives through its own Provider, stored at construction.
 * injectMembers asks each provider for a value in a fixed order and passes it to a static setter
 * that assigns the command's field directly, so those fields must be visible within this package.
 * Nothing here checks that a value is present, and the same injector can fill any number of
 * commands.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.ui.maildetails.EncryptedMailDecider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The empty qualifier list means each field is matched by its type alone.
 */
@QualifierMetadata
@DaggerGenerated
public final class DownloadBodyRestCommand_MembersInjector implements MembersInjector<DownloadBodyRestCommand> {
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * Wraps a MailCommunicatorProvider; the command stores the unwrapped object, not this Provider.
   */
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<MailAppMonProxy> appMonProxyProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<EncryptedMailDecider> encryptedMailDeciderProvider;

  /**
   * Takes the seven providers in the same order that injectMembers later uses them. Every provider
   * type differs here, so passing them in the wrong order fails to compile rather than wiring the
   * wrong dependency.
   */
  public DownloadBodyRestCommand_MembersInjector(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailRepository> mailRepositoryProvider, Provider<Context> contextProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<MailAppMonProxy> appMonProxyProvider, Provider<Tracker> trackerProvider,
      Provider<EncryptedMailDecider> encryptedMailDeciderProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.contextProvider = contextProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.appMonProxyProvider = appMonProxyProvider;
    this.trackerProvider = trackerProvider;
    this.encryptedMailDeciderProvider = encryptedMailDeciderProvider;
  }

  public static MembersInjector<DownloadBodyRestCommand> create(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailRepository> mailRepositoryProvider, Provider<Context> contextProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<MailAppMonProxy> appMonProxyProvider, Provider<Tracker> trackerProvider,
      Provider<EncryptedMailDecider> encryptedMailDeciderProvider) {
    return new DownloadBodyRestCommand_MembersInjector(mailProviderClientProvider, mailRepositoryProvider, contextProvider, mailCommunicatorProvider, appMonProxyProvider, trackerProvider, encryptedMailDeciderProvider);
  }

  /**
   * Performs seven lookups, from the client to the decider. A throw from the tracker provider, for
   * example, leaves the first five fields set and the tracker and decider fields untouched. Null
   * results are stored unchanged.
   */
  @Override
  public void injectMembers(DownloadBodyRestCommand instance) {
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectMailRepository(instance, mailRepositoryProvider.get());
    injectContext(instance, contextProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
    injectAppMonProxy(instance, appMonProxyProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectEncryptedMailDecider(instance, encryptedMailDeciderProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand.mailProviderClient")
  public static void injectMailProviderClient(DownloadBodyRestCommand instance,
      MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand.mailRepository")
  public static void injectMailRepository(DownloadBodyRestCommand instance,
      MailRepository mailRepository) {
    instance.mailRepository = mailRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand.context")
  public static void injectContext(DownloadBodyRestCommand instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(DownloadBodyRestCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  /**
   * Sets the appMonProxy field to the given MailAppMonProxy and, like each static setter here, can
   * be called alone.
   */
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand.appMonProxy")
  public static void injectAppMonProxy(DownloadBodyRestCommand instance,
      MailAppMonProxy appMonProxy) {
    instance.appMonProxy = appMonProxy;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand.tracker")
  public static void injectTracker(DownloadBodyRestCommand instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * This field is set last by injectMembers, so it is still unset whenever an earlier provider
   * throws.
   */
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand.encryptedMailDecider")
  public static void injectEncryptedMailDecider(DownloadBodyRestCommand instance,
      EncryptedMailDecider encryptedMailDecider) {
    instance.encryptedMailDecider = encryptedMailDecider;
  }
}
