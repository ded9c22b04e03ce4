/*
 * Creates a new HttpClientProvider on each get call, using no module state or other dependencies.
 */
package com.meltarix.portal.android.mail.tracking.di;

import com.meltarix.portal.android.mail.tracking.adtracker.HttpClientProvider;

import dagger.internal.Factory;

public final class TrackingInjectionModule_ProvideHttpClientProviderFactory implements Factory {
  @Override
  public final Object get() {
    return new HttpClientProvider();
  }
}
