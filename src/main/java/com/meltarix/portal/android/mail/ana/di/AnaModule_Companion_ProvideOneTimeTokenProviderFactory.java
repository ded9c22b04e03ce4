/*
 * Builds a OneTimeTokenProvider around an OttClient from the injected provider.
 */
package com.meltarix.portal.android.mail.ana.di;

import com.meltarix.portal.android.lib.ott.OneTimeTokenProvider;
import com.meltarix.portal.android.lib.ott.OttClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnaModule_Companion_ProvideOneTimeTokenProviderFactory implements Factory<OneTimeTokenProvider> {
  public final Provider<OttClient> ottClientProvider;

  public AnaModule_Companion_ProvideOneTimeTokenProviderFactory(Provider<OttClient> ottClientProvider) {
    this.ottClientProvider = ottClientProvider;
  }

  @Override
  public OneTimeTokenProvider get() {
    // The client is fetched on each call, so every token provider gets whatever client instance
    // the upstream provider returns.
    return new OneTimeTokenProvider(ottClientProvider.get());
  }
}
