/*
 * Builds a new InAppRatingManager for each request, handing it the time source taken from its
 * provider.
 */
package com.meltarix.portal.manager;

import com.meltarix.portal.TimeRetriever;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InAppRatingManager_Factory implements Factory<InAppRatingManager> {
  public final Provider<TimeRetriever> timeRetrieverProvider;

  public InAppRatingManager_Factory(Provider<TimeRetriever> timeRetrieverProvider) {
    this.timeRetrieverProvider = timeRetrieverProvider;
  }

  @Override
  public InAppRatingManager get() {
    return new InAppRatingManager(timeRetrieverProvider.get());
  }
}
