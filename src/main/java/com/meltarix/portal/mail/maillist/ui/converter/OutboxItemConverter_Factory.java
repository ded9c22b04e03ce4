/*
 * Creates a fresh outbox item converter on each get(), handing it the time retriever its provider
 * returns at that moment, so nothing is cached here.
 */
package com.meltarix.portal.mail.maillist.ui.converter;

import com.meltarix.portal.TimeRetriever;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OutboxItemConverter_Factory implements Factory<OutboxItemConverter> {
  public final Provider<TimeRetriever> timeRetrieverProvider;

  public OutboxItemConverter_Factory(Provider<TimeRetriever> timeRetrieverProvider) {
    this.timeRetrieverProvider = timeRetrieverProvider;
  }

  @Override
  public OutboxItemConverter get() {
    return new OutboxItemConverter(timeRetrieverProvider.get());
  }
}
