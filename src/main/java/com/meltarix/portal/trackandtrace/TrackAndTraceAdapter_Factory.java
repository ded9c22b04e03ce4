/*
 * Assembles a TrackAndTraceAdapter for Dagger from seven dependencies. Six are resolved eagerly on
 * each get(). The account manager is handed over as a DoubleCheck lazy wrapper, so it is only
 * obtained when the adapter first reads it. Two of the providers arrive as DelegateFactory
 * instances, whose delegate must be set before get() runs.
 */
package com.meltarix.portal.trackandtrace;

import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.helper.FolderManager;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountManagerFactory;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.ui.search.SearchRepo;
import com.meltarix.portal.ui.search.SearchRepo_Factory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TrackAndTraceAdapter_Factory implements Factory {
  public final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public final Provider<FolderManager> folderManagerProvider;

  /**
   * Held as the concrete SearchRepo_Factory type rather than a typed Provider, so its get() result
   * has to be cast to SearchRepo when the adapter is built.
   */
  public final SearchRepo_Factory searchRepoProvider;

  public final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  public final Provider<TextBodyDownloader> textBodyDownloaderProvider;

  public final Provider<InboxAdDbInserter> inboxAdDbInserterProvider;

  /**
   * Never called directly; get() wraps it in DoubleCheck.lazy, so the AccountManager is fetched on
   * first use of the Lazy and then reused by that same Lazy.
   */
  public final Provider<AccountManager> accountManagerLazyProvider;

  /**
   * The two DelegateFactory parameters let this factory be created before their real providers
   * exist. Calling get() before those delegates are assigned fails inside DelegateFactory.
   */
  public TrackAndTraceAdapter_Factory(
      DelegateFactory mailCommunicatorProvider,
      Provider folderManagerProvider, SearchRepo_Factory searchRepoProvider,
      DelegateFactory persistentCommandEnqueuerProvider,
      Provider textBodyDownloaderProvider,
      Provider inboxAdDbInserterProvider,
      ApplicationModule_ProvideAccountManagerFactory accountManagerLazyProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.folderManagerProvider = folderManagerProvider;
    this.searchRepoProvider = searchRepoProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.textBodyDownloaderProvider = textBodyDownloaderProvider;
    this.inboxAdDbInserterProvider = inboxAdDbInserterProvider;
    this.accountManagerLazyProvider = accountManagerLazyProvider;
  }

  @Override
  public final Object get() {
    // Each call builds a new Lazy, so separate adapters do not share one cached AccountManager
    // through this path.
    return new TrackAndTraceAdapter(mailCommunicatorProvider.get(), folderManagerProvider.get(), (SearchRepo) searchRepoProvider.get(), persistentCommandEnqueuerProvider.get(), textBodyDownloaderProvider.get(), inboxAdDbInserterProvider.get(), DoubleCheck.lazy(accountManagerLazyProvider));
  }
}
