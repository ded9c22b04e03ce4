package com.meltarix.portal.android.onlinestorage.search.timeline.search;

import dagger.internal.Factory;

import io.sentry.SentryEnvelope;

public final class SuggestionsListCleaner_Factory implements Factory {
  /**
   * Takes no injected dependencies. Each call builds a fresh merger and uniquifier.
   */
  @Override
  public Object get() {
    return new SentryEnvelope(new SuggestionsMerger(), new SuggestionsNameUniquifier());
  }
}
