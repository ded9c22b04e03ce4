/*
 * Assembles an InboxAdDbInserter from the mail and folder repositories, the mail database, ad
 * monitoring, ad preferences, the inbox ad DAO, a smart category source and the ad orders
 * repository. Each of these is fetched from its provider on every get(), so every call produces a
 * new inserter. InboxAdMailListInserter is the one dependency not injected: it is created directly
 * with new, so each inserter gets its own.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.ads.contract.InboxAdMonitoring;
import com.meltarix.portal.ads.contract.InboxAdOrdersRepository;
import com.meltarix.portal.android.database.repository.FolderRepository;
import com.meltarix.portal.android.database.repository.MailRepository;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad.InboxAdDao;
import com.meltarix.portal.android.mail.advertising.data.preferences.AdsPreferences;
import com.meltarix.portal.android.mail.advertising.data.preferences.AdsPreferences_Factory;
import com.meltarix.portal.appmon.MailAppMonInboxAdMonitoring_Factory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideInboxAdDaoFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InboxAdDbInserter_Factory implements Factory {
  public final Provider<MailRepository> mailRepositoryProvider;

  public final Provider<FolderRepository> folderRepositoryProvider;

  public final Provider<MailDatabase> mailDatabaseProvider;

  public final Provider<InboxAdMonitoring> inboxAdMonitoringProvider;

  public final Provider<AdsPreferences> adsPreferencesProvider;

  public final Provider<InboxAdDao> inboxAdDaoProvider;

  public final Provider<SmartCategoriesForInboxAdProvider> smartCategoriesProvider;

  public final Provider<InboxAdOrdersRepository> inboxAdOrdersRepositoryProvider;

  /**
   * Several parameters are concrete generated factories or module factories; they are stored under
   * the broader Provider types of the fields.
   */
  public InboxAdDbInserter_Factory(Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailDatabase> mailDatabaseProvider,
      MailAppMonInboxAdMonitoring_Factory inboxAdMonitoringProvider,
      AdsPreferences_Factory adsPreferencesProvider, ApplicationModule_ProvideInboxAdDaoFactory inboxAdDaoProvider,
      SmartCategoriesForInboxAdProvider_Factory smartCategoriesProvider,
      Provider<InboxAdOrdersRepository> inboxAdOrdersRepositoryProvider) {
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailDatabaseProvider = mailDatabaseProvider;
    // The monitoring factory is cast through the raw Provider type to fit the field's generic
    // type. This cast is unchecked at run time, so a wrong element type would surface only where
    // the value is used.
    this.inboxAdMonitoringProvider = (Provider<InboxAdMonitoring>) (Provider) inboxAdMonitoringProvider;
    this.adsPreferencesProvider = adsPreferencesProvider;
    this.inboxAdDaoProvider = inboxAdDaoProvider;
    this.smartCategoriesProvider = smartCategoriesProvider;
    this.inboxAdOrdersRepositoryProvider = inboxAdOrdersRepositoryProvider;
  }

  @Override
  public final Object get() {
    // Argument order must match InboxAdDbInserter's constructor, with the freshly made list
    // inserter in fourth place.
    return new InboxAdDbInserter(mailRepositoryProvider.get(), folderRepositoryProvider.get(), mailDatabaseProvider.get(), new InboxAdMailListInserter(), inboxAdMonitoringProvider.get(), adsPreferencesProvider.get(), inboxAdDaoProvider.get(), smartCategoriesProvider.get(), inboxAdOrdersRepositoryProvider.get());
  }
}
