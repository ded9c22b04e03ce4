/*
 * Gives Dagger a way to build MarkInboxAdReadUseCaseImpl from the two inbox ad DAOs, the mail
 * repository, the tracker and a background dispatcher. The constructor just keeps the five
 * providers. get() resolves all five on each call and hands them straight to the use case, so the
 * factory holds no state of its own.
 */
package com.meltarix.portal.android.mail.advertising.domain.usecase.mark_ad_read;

import com.meltarix.portal.android.database.repository.MailRepository;
import com.meltarix.portal.android.mail.advertising.data.local.dao.EndlessInboxAdDao;
import com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad.InboxAdDao;
import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MarkInboxAdReadUseCaseImpl_Factory implements Factory<MarkInboxAdReadUseCaseImpl> {
  public final Provider<InboxAdDao> inboxAdDaoProvider;

  public final Provider<EndlessInboxAdDao> endlessInboxAdDaoProvider;

  public final Provider<MailRepository> mailRepositoryProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public MarkInboxAdReadUseCaseImpl_Factory(Provider<InboxAdDao> inboxAdDaoProvider,
      Provider<EndlessInboxAdDao> endlessInboxAdDaoProvider,
      Provider<MailRepository> mailRepositoryProvider, Provider<Tracker> trackerProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.inboxAdDaoProvider = inboxAdDaoProvider;
    this.endlessInboxAdDaoProvider = endlessInboxAdDaoProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.trackerProvider = trackerProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public MarkInboxAdReadUseCaseImpl get() {
    // The order is inbox ad DAO, endless inbox ad DAO, mail repository, tracker, then dispatcher.
    // The two DAOs have distinct types, so the compiler catches a mix-up between them.
    return new MarkInboxAdReadUseCaseImpl(inboxAdDaoProvider.get(), endlessInboxAdDaoProvider.get(), mailRepositoryProvider.get(), trackerProvider.get(), backgroundDispatcherProvider.get());
  }
}
