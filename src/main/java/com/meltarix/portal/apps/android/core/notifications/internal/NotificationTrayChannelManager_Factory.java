/*
 * Constructs a NotificationTrayChannelManager on every get call from an Android Context and a
 * NotificationChannelValidator. Both are resolved from their providers at call time, not when the
 * factory is built.
 */
package com.meltarix.portal.apps.android.core.notifications.internal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationTrayChannelManager_Factory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<NotificationChannelValidator> validatorProvider;

  public NotificationTrayChannelManager_Factory(Provider<Context> contextProvider,
      Provider<NotificationChannelValidator> validatorProvider) {
    this.contextProvider = contextProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public Object get() {
    return new NotificationTrayChannelManager(contextProvider.get(), validatorProvider.get());
  }
}
