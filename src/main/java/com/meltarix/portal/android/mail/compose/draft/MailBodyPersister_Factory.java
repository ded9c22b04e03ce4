/*
 * Builds a MailBodyPersister from a Context and a TimeRetriever, resolving both providers only
 * when get is called.
 */
package com.meltarix.portal.android.mail.compose.draft;

import com.meltarix.portal.TimeRetriever;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailBodyPersister_Factory implements Factory<MailBodyPersister> {
  public final Provider<Context> contextProvider;

  public final Provider<TimeRetriever> timeRetrieverProvider;

  /**
   * Stores the two providers; DraftRepresentationConverter_Factory consumes this factory's output
   * through its bodyPersisterProvider.
   */
  public MailBodyPersister_Factory(Provider<Context> contextProvider,
      Provider<TimeRetriever> timeRetrieverProvider) {
    this.contextProvider = contextProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
  }

  public static MailBodyPersister_Factory create(Provider<Context> contextProvider,
      Provider<TimeRetriever> timeRetrieverProvider) {
    return new MailBodyPersister_Factory(contextProvider, timeRetrieverProvider);
  }

  /**
   * Each call asks both providers again and constructs a new persister, passing the context before
   * the time retriever to match the constructor.
   */
  @Override
  public MailBodyPersister get() {
    return new MailBodyPersister(contextProvider.get(), timeRetrieverProvider.get());
  }
}
