/*
 * Creates a new LoginTimer on each get call and hands it a TimeRetriever from the injected
 * provider.
 */
package com.meltarix.portal.android.mail.netid.timing;

import com.meltarix.portal.TimeRetriever;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginTimer_Factory implements Factory<LoginTimer> {
  public final Provider<TimeRetriever> timeProvider;

  public LoginTimer_Factory(Provider<TimeRetriever> timeProvider) {
    this.timeProvider = timeProvider;
  }

  @Override
  public LoginTimer get() {
    // The TimeRetriever is fetched at construction time. Each timer gets whatever instance the
    // provider returns for that call.
    return new LoginTimer(timeProvider.get());
  }
}
