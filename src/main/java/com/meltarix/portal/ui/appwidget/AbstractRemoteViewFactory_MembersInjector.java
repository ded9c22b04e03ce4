/*
 * Fills three fields of an AbstractRemoteViewFactory once it has been constructed: a mail provider
 * client, a folder repository and a time formatter. injectMembers fetches each value from its
 * Provider and writes it through a public static setter, client first and formatter last. The
 * setters can also be called alone when only one field needs setting.
 */
package com.meltarix.portal.ui.appwidget;

import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.ui.utils.MailTimeFormatter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AbstractRemoteViewFactory_MembersInjector implements MembersInjector<AbstractRemoteViewFactory> {
  /**
   * Its FolderRepository is imported from com.meltarix.portal.database.repositories, not the
   * com.meltarix.portal.android.database.repository type that AppWidgetUpdater receives.
   */
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailTimeFormatter> mailTimeFormatterProvider;

  public AbstractRemoteViewFactory_MembersInjector(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailTimeFormatter> mailTimeFormatterProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailTimeFormatterProvider = mailTimeFormatterProvider;
  }

  public static MembersInjector<AbstractRemoteViewFactory> create(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailTimeFormatter> mailTimeFormatterProvider) {
    return new AbstractRemoteViewFactory_MembersInjector(mailProviderClientProvider, folderRepositoryProvider, mailTimeFormatterProvider);
  }

  /**
   * No value is null-checked or cached; each call reads all three Providers again and overwrites
   * the fields, and until it runs those fields hold nothing from this injector.
   */
  @Override
  public void injectMembers(AbstractRemoteViewFactory instance) {
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectMailTimeFormatter(instance, mailTimeFormatterProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.AbstractRemoteViewFactory.mailProviderClient")
  public static void injectMailProviderClient(AbstractRemoteViewFactory instance,
      MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.AbstractRemoteViewFactory.folderRepository")
  public static void injectFolderRepository(AbstractRemoteViewFactory instance,
      FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }

  /**
   * The field name in the signature string must match the field assigned below, and that field
   * must be non-private and non-final.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.AbstractRemoteViewFactory.mailTimeFormatter")
  public static void injectMailTimeFormatter(AbstractRemoteViewFactory instance,
      MailTimeFormatter mailTimeFormatter) {
    instance.mailTimeFormatter = mailTimeFormatter;
  }
}
