/*
 * Creates an InboxAdsRepository from five ad DAOs, a time retriever, ad dependencies, preferences
 * and a background coroutine dispatcher. Most inputs are resolved eagerly in get(), while
 * AdsPreferences is passed as a Lazy built on AdsPreferences_Factory, so preferences are
 * constructed only when the repository first asks for them. Every get() returns a new repository
 * with its own Lazy.
 */
package com.meltarix.portal.android.mail.advertising.data.repository.inboxad;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.android.mail.advertising.data.local.dao.EndlessInboxAdDao;
import com.meltarix.portal.android.mail.advertising.data.local.dao.EndlessInboxAdImageDao;
import com.meltarix.portal.android.mail.advertising.data.local.dao.InboxAdImageDao;
import com.meltarix.portal.android.mail.advertising.data.local.dao.SmartHeaderAdDao;
import com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad.InboxAdDao;
import com.meltarix.portal.android.mail.advertising.data.preferences.AdsPreferences;
import com.meltarix.portal.android.mail.advertising.data.preferences.AdsPreferences_Factory;
import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class InboxAdsRepository_Factory implements Factory<InboxAdsRepository> {
  public final Provider<InboxAdDao> inboxAdDaoProvider;

  public final Provider<InboxAdImageDao> inboxAdImageDaoProvider;

  public final Provider<EndlessInboxAdImageDao> endlessInboxAdImageDaoProvider;

  public final Provider<EndlessInboxAdDao> endlessInboxAdDaoProvider;

  public final Provider<SmartHeaderAdDao> smartHeaderAdDaoProvider;

  public final Provider<TimeRetriever> timeRetrieverProvider;

  public final Provider<AdDependencyProvider> adDependencyProvider;

  public final Provider<AdsPreferences> adsPreferencesProvider;

  /**
   * The dispatcher is whatever CoroutineDispatcher the provider supplies; this factory does not
   * choose it, so the binding decides which threads back background work.
   */
  public final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  /**
   * Only the preferences source is pinned to a concrete class, AdsPreferences_Factory; the
   * remaining eight are plain providers that callers may back with any implementation of the
   * matching type.
   */
  public InboxAdsRepository_Factory(Provider<InboxAdDao> inboxAdDaoProvider,
      Provider<InboxAdImageDao> inboxAdImageDaoProvider,
      Provider<EndlessInboxAdImageDao> endlessInboxAdImageDaoProvider,
      Provider<EndlessInboxAdDao> endlessInboxAdDaoProvider,
      Provider<SmartHeaderAdDao> smartHeaderAdDaoProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<AdDependencyProvider> adDependencyProvider,
      AdsPreferences_Factory adsPreferencesProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.inboxAdDaoProvider = inboxAdDaoProvider;
    this.inboxAdImageDaoProvider = inboxAdImageDaoProvider;
    this.endlessInboxAdImageDaoProvider = endlessInboxAdImageDaoProvider;
    this.endlessInboxAdDaoProvider = endlessInboxAdDaoProvider;
    this.smartHeaderAdDaoProvider = smartHeaderAdDaoProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.adDependencyProvider = adDependencyProvider;
    this.adsPreferencesProvider = adsPreferencesProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public final InboxAdsRepository get() {
    // Worked through: the first call to the Lazy's get() runs AdsPreferences_Factory.get(),
    // creating one AdsPreferences that later calls reuse; a second InboxAdsRepository from this
    // factory gets a new Lazy and therefore its own AdsPreferences. Deferring creation this way
    // also defers the lookups that AdsPreferences_Factory.get() makes on its own providers.
    return new InboxAdsRepository(inboxAdDaoProvider.get(), inboxAdImageDaoProvider.get(), endlessInboxAdImageDaoProvider.get(), endlessInboxAdDaoProvider.get(), smartHeaderAdDaoProvider.get(), timeRetrieverProvider.get(), adDependencyProvider.get(), DoubleCheck.lazy(adsPreferencesProvider), backgroundDispatcherProvider.get());
  }
}
