/*
 * Builds a UserAgentIdInterceptor on every get call, taking its UserAgentIdProvider from a
 * concrete UserAgentIdProvider_Factory rather than a generic provider.
 */
package com.meltarix.portal.authentication.authenticator;

import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider;
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider_Factory;

import dagger.internal.Factory;

public final class UserAgentIdInterceptor_Factory implements Factory {
  public final UserAgentIdProvider_Factory userAgentIdProvider;

  public UserAgentIdInterceptor_Factory(UserAgentIdProvider_Factory userAgentIdProvider) {
    this.userAgentIdProvider = userAgentIdProvider;
  }

  @Override
  public Object get() {
    // The delegate factory's get returns Object, so the cast to UserAgentIdProvider is needed to
    // match the constructor; any other type throws ClassCastException here.
    return new UserAgentIdInterceptor((UserAgentIdProvider) userAgentIdProvider.get());
  }
}
