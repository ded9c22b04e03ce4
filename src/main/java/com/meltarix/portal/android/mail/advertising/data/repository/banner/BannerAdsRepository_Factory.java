/*
 * Creates a BannerAdsRepository from a banner ad DAO and a time retriever, obtaining both from
 * providers each time get() is called, so repeated calls build separate repositories unless the
 * providers themselves return shared objects.
 */
package com.meltarix.portal.android.mail.advertising.data.repository.banner;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.android.mail.advertising.data.local.dao.banner.BannerAdDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BannerAdsRepository_Factory implements Factory<BannerAdsRepository> {
  public final Provider<BannerAdDao> bannerAdDaoProvider;

  public final Provider<TimeRetriever> timeRetrieverProvider;

  public BannerAdsRepository_Factory(Provider<BannerAdDao> bannerAdDaoProvider,
      Provider<TimeRetriever> timeRetrieverProvider) {
    this.bannerAdDaoProvider = bannerAdDaoProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
  }

  @Override
  public final BannerAdsRepository get() {
    return new BannerAdsRepository(bannerAdDaoProvider.get(), timeRetrieverProvider.get());
  }
}
