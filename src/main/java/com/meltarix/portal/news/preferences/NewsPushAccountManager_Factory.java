/*
 * Dagger factory that builds a new NewsPushAccountManager on each get(), resolving the
 * account-filter provider at that call rather than at construction.
 */
package com.meltarix.portal.news.preferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewsPushAccountManager_Factory implements Factory {
  public final Provider<NewsAccountFilter> newsAccountFilterProvider;

  public NewsPushAccountManager_Factory(Provider<NewsAccountFilter> newsAccountFilterProvider) {
    this.newsAccountFilterProvider = newsAccountFilterProvider;
  }

  @Override
  public final Object get() {
    NewsAccountFilter newsAccountFilter = newsAccountFilterProvider.get();
    return new NewsPushAccountManager(newsAccountFilter);
  }
}
