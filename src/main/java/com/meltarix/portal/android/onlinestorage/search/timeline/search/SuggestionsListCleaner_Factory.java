/*
 * Factory with no inputs that builds a SuggestionsListCleaner from a fresh SuggestionsMerger and
 * SuggestionsNameUniquifier per call.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search;

import dagger.internal.Factory;


public final class SuggestionsListCleaner_Factory implements Factory {
  @Override
  public Object get() {
    return new SuggestionsListCleaner(new SuggestionsMerger(), new SuggestionsNameUniquifier());
  }
}
