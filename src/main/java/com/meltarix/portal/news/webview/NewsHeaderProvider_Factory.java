/*
 * Builds a NewsHeaderProvider on demand. The factory keeps only a Provider of NewsAccountFilter,
 * and each get() pulls a filter from it and passes the filter to newInstance, which calls the
 * constructor directly.
 */
package com.meltarix.portal.news.webview;

import com.meltarix.portal.news.preferences.NewsAccountFilter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NewsHeaderProvider_Factory implements Factory<NewsHeaderProvider> {
  private final Provider<NewsAccountFilter> newsAccountFilterProvider;

  public NewsHeaderProvider_Factory(Provider<NewsAccountFilter> newsAccountFilterProvider) {
    this.newsAccountFilterProvider = newsAccountFilterProvider;
  }

  @Override
  public NewsHeaderProvider get() {
    // The filter is fetched on each call, not when the factory is made, and nothing is cached, so
    // every get() returns a new NewsHeaderProvider.
    return newInstance(newsAccountFilterProvider.get());
  }

  public static NewsHeaderProvider_Factory create(
      Provider<NewsAccountFilter> newsAccountFilterProvider) {
    return new NewsHeaderProvider_Factory(newsAccountFilterProvider);
  }

  public static NewsHeaderProvider newInstance(NewsAccountFilter newsAccountFilter) {
    return new NewsHeaderProvider(newsAccountFilter);
  }
}
