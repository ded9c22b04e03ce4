/*
 * Builds an InboxAdsRetriever on each get() from the UIM ad loader, the ad dependency provider,
 * the placement and inbox ad managers, the inbox ad DAO and a time source. The loader is wrapped
 * with DoubleCheck.lazy, so it is created only when the retriever first uses it. All other
 * dependencies are fetched immediately.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad.InboxAdDao;
import com.meltarix.portal.android.mail.advertising.data.preferences.AdPlacementManager;
import com.meltarix.portal.android.mail.advertising.data.preferences.AdPlacementManager_Factory;
import com.meltarix.portal.android.mail.advertising.data.preferences.InboxAdManager;
import com.meltarix.portal.android.mail.advertising.data.preferences.InboxAdManager_Factory;
import com.meltarix.portal.android.mail.advertising.data.repository.inboxad.UimInboxAdLoader;
import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideInboxAdDaoFactory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * The manager is held as its concrete factory, not as a generic Provider.
 */
public final class InboxAdsRetriever_Factory implements Factory {
  public final Provider<UimInboxAdLoader> uimInboxAdLoaderProvider;

  public final Provider<AdDependencyProvider> adDependencyProvider;

  public final Provider<AdPlacementManager> adPlacementManagerProvider;

  public final InboxAdManager_Factory inboxAdManagerProvider;

  public final Provider<InboxAdDao> inboxAdDaoProvider;

  public final Provider<TimeRetriever> timeRetrieverProvider;

  /**
   * The ad dependency arrives as a Dagger DelegateFactory, which is used to break dependency
   * cycles. Its delegate must be set before get() is called on it, or the call fails.
   */
  public InboxAdsRetriever_Factory(Provider<UimInboxAdLoader> uimInboxAdLoaderProvider,
      DelegateFactory adDependencyProvider,
      AdPlacementManager_Factory adPlacementManagerProvider,
      InboxAdManager_Factory inboxAdManagerProvider,
      ApplicationModule_ProvideInboxAdDaoFactory inboxAdDaoProvider,
      Provider<TimeRetriever> timeRetrieverProvider) {
    this.uimInboxAdLoaderProvider = uimInboxAdLoaderProvider;
    this.adDependencyProvider = adDependencyProvider;
    this.adPlacementManagerProvider = adPlacementManagerProvider;
    this.inboxAdManagerProvider = inboxAdManagerProvider;
    this.inboxAdDaoProvider = inboxAdDaoProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
  }

  @Override
  public final Object get() {
    // The result of the concrete manager factory is cast to InboxAdManager to match the
    // constructor. A new Lazy is made for the loader on each call, so two retrievers never share
    // one wrapper.
    return new InboxAdsRetriever(DoubleCheck.lazy(uimInboxAdLoaderProvider), adDependencyProvider.get(), adPlacementManagerProvider.get(), (InboxAdManager) inboxAdManagerProvider.get(), inboxAdDaoProvider.get(), timeRetrieverProvider.get());
  }
}
