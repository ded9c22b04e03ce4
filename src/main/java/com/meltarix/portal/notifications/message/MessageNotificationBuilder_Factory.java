/*
 * Assembles a MessageNotificationBuilder from seven collaborators when asked. The constructor only
 * stores one source per dependency. Each get() call pulls a value from every source and passes
 * them by position to the builder's constructor, returning a new builder each time. Six sources
 * are generic providers. The activity-options source is held as a concrete factory type, but get()
 * never calls it and creates the options object itself. Because the class implements the raw
 * Factory type, get() returns Object and callers must cast the result.
 */
package com.meltarix.portal.notifications.message;

import android.content.Context;

import com.meltarix.portal.android.mail.commons.util.Android15ActivityOptionsProvider;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAndroid15ActivityOptionsProviderFactory;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.notifications.BaseNotificationBuilder;
import com.meltarix.portal.oneinbox.OneInboxSupportProvider;
import com.meltarix.portal.ui.maillist.MailComposeStarter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessageNotificationBuilder_Factory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<ContactBadgeHelper> contactBadgeHelperProvider;

  public final Provider<MailComposeStarter> mailComposeStarterProvider;

  public final Provider<BaseNotificationBuilder> baseNotificationBuilderProvider;

  public final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  /**
   * Held as the concrete module factory rather than a generic Provider, unlike the other six
   * dependencies.
   */
  public final ApplicationModule_ProvideAndroid15ActivityOptionsProviderFactory android15ActivityOptionsProvider;

  public final Provider<OneInboxSupportProvider> oneInboxSupportProvider;

  public MessageNotificationBuilder_Factory(Provider<Context> contextProvider,
      Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<BaseNotificationBuilder> baseNotificationBuilderProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      ApplicationModule_ProvideAndroid15ActivityOptionsProviderFactory android15ActivityOptionsProvider,
      Provider<OneInboxSupportProvider> oneInboxSupportProvider) {
    this.contextProvider = contextProvider;
    this.contactBadgeHelperProvider = contactBadgeHelperProvider;
    this.mailComposeStarterProvider = mailComposeStarterProvider;
    this.baseNotificationBuilderProvider = baseNotificationBuilderProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.android15ActivityOptionsProvider = android15ActivityOptionsProvider;
    this.oneInboxSupportProvider = oneInboxSupportProvider;
  }

  @Override
  public final Object get() {
    Context context = contextProvider.get();
    ContactBadgeHelper contactBadgeHelper = contactBadgeHelperProvider.get();
    MailComposeStarter mailComposeStarter = mailComposeStarterProvider.get();
    BaseNotificationBuilder baseNotificationBuilder = baseNotificationBuilderProvider.get();
    VirtualFolderRepository virtualFolderRepository = virtualFolderRepositoryProvider.get();
    ApplicationModule module = android15ActivityOptionsProvider.module;
    // A fresh options provider is created on every get(), so each notification builder built here
    // holds its own instance rather than one obtained through the stored factory.
    Android15ActivityOptionsProvider activityOptionsProvider = new Android15ActivityOptionsProvider();
    OneInboxSupportProvider supportProvider = oneInboxSupportProvider.get();
    // Arguments are matched by position to the builder's constructor, so any change to that
    // constructor's parameter order must be mirrored here.
    return new MessageNotificationBuilder(context, contactBadgeHelper, mailComposeStarter, baseNotificationBuilder, virtualFolderRepository, activityOptionsProvider, supportProvider);
  }
}
