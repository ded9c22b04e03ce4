/*
 * Builds a UserAgentIdProvider from an injected Context, making a new instance on every get()
 * call.
 */
package com.meltarix.portal.android.mail.tracking.helper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserAgentIdProvider_Factory implements Factory {
  public final Provider<Context> contextProvider;

  public UserAgentIdProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // The Context is looked up when get() runs, not when the factory is constructed.
    Context context = contextProvider.get();
    return new UserAgentIdProvider(context);
  }
}
