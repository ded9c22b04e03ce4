/*
 * Dagger factory that builds a new PageEligibilityManagerImpl on each get() call, handing it the
 * map produced by the stored MapFactory at that moment.
 */
package com.meltarix.portal.welcometour.eligibility;

import dagger.internal.Factory;
import dagger.internal.MapFactory;

public final class PageEligibilityManagerImpl_Factory implements Factory {
  public final MapFactory screenEligibleMapProvider;

  public PageEligibilityManagerImpl_Factory(
      MapFactory screenEligibleMapProvider) {
    this.screenEligibleMapProvider = screenEligibleMapProvider;
  }

  @Override
  public final Object get() {
    return new PageEligibilityManagerImpl(screenEligibleMapProvider.get());
  }
}
