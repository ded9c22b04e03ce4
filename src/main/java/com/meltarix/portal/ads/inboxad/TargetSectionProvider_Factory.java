/*
 * Builds a TargetSectionProvider on each get(). The field keeps the raw DelegateFactory type, so
 * its result is cast to AdDependencyProvider, and its delegate must be set before this runs.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider;

import dagger.internal.DelegateFactory;
import dagger.internal.Factory;

public final class TargetSectionProvider_Factory implements Factory {
  public final DelegateFactory adDependencyProvider;

  public TargetSectionProvider_Factory(DelegateFactory adDependencyProvider) {
    this.adDependencyProvider = adDependencyProvider;
  }

  @Override
  public final Object get() {
    return new TargetSectionProvider((AdDependencyProvider) adDependencyProvider.get());
  }
}
