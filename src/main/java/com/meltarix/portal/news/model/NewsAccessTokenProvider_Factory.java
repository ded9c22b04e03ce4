/*
 * Dagger factory that builds a NewsAccessTokenProvider from an account-filter provider and a
 * mail-communicator provider, asking each provider on every get().
 */
package com.meltarix.portal.news.model;

import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.preferences.NewsAccountFilter;

import dagger.internal.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewsAccessTokenProvider_Factory implements Factory {
  public final Provider<NewsAccountFilter> newsAccountFilterProvider;

  public final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  /**
   * The mail-communicator provider is the first argument and the account filter the second, the
   * reverse of the NewsAccessTokenProvider constructor, so callers must pass them in this order.
   */
  public NewsAccessTokenProvider_Factory(DelegateFactory mailCommunicatorProvider,
      Provider newsAccountFilterProvider) {
    this.newsAccountFilterProvider = newsAccountFilterProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @Override
  public final Object get() {
    NewsAccountFilter newsAccountFilter = newsAccountFilterProvider.get();
    MailCommunicatorProvider mailCommunicator = mailCommunicatorProvider.get();
    return new NewsAccessTokenProvider(newsAccountFilter, mailCommunicator);
  }
}
