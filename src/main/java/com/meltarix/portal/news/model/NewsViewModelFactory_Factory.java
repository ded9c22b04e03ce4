/*
 * Supplies NewsViewModelFactory to Dagger, keeping one Provider per constructor argument of that
 * factory. get() asks each provider for a value and passes the results, in constructor order, to
 * newInstance, which calls the NewsViewModelFactory constructor. create is the static way to build
 * this Factory from providers. Nothing in this class caches its result, so each get() yields a new
 * NewsViewModelFactory.
 */
package com.meltarix.portal.news.model;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.manager.NewsConfigBlock;
import com.meltarix.portal.news.webview.NewsHeaderProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsViewModelFactory_Factory implements Factory<NewsViewModelFactory> {
  // Providers are stored rather than values, so dependencies are resolved only when get() runs,
  // not when this Factory is built.
  private final Provider<NewsAccessTokenProvider> newsAccessTokenProvider;

  private final Provider<NewsHeaderProvider> newsHeaderProvider;

  private final Provider<NewsConfigBlock> newsConfigBlockProvider;

  private final Provider<TimeRetriever> timeRetrieverProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public NewsViewModelFactory_Factory(
      Provider<NewsAccessTokenProvider> newsAccessTokenProvider,
      Provider<NewsHeaderProvider> newsHeaderProvider,
      Provider<NewsConfigBlock> newsConfigBlockProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.newsAccessTokenProvider = newsAccessTokenProvider;
    this.newsHeaderProvider = newsHeaderProvider;
    this.newsConfigBlockProvider = newsConfigBlockProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public NewsViewModelFactory get() {
    // Every call queries all five providers once and builds a fresh NewsViewModelFactory. Whether
    // the collaborators are shared between calls depends only on what each provider returns.
    return newInstance(newsAccessTokenProvider.get(), newsHeaderProvider.get(), newsConfigBlockProvider.get(), timeRetrieverProvider.get(), backgroundDispatcherProvider.get());
  }

  // Only wraps the constructor, so the providers are stored as given and are not resolved here.
  public static NewsViewModelFactory_Factory create(
      Provider<NewsAccessTokenProvider> newsAccessTokenProvider,
      Provider<NewsHeaderProvider> newsHeaderProvider,
      Provider<NewsConfigBlock> newsConfigBlockProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new NewsViewModelFactory_Factory(newsAccessTokenProvider, newsHeaderProvider, newsConfigBlockProvider, timeRetrieverProvider, backgroundDispatcherProvider);
  }

  // Builds the factory directly from resolved values, so code holding instances rather than
  // providers can skip get().
  public static NewsViewModelFactory newInstance(NewsAccessTokenProvider newsAccessTokenProvider,
      NewsHeaderProvider newsHeaderProvider, NewsConfigBlock newsConfigBlock,
      TimeRetriever timeRetriever, CoroutineDispatcher backgroundDispatcher) {
    return new NewsViewModelFactory(newsAccessTokenProvider, newsHeaderProvider, newsConfigBlock, timeRetriever, backgroundDispatcher);
  }
}
