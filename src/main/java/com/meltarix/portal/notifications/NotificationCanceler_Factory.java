/*
 * Creates a NotificationCanceler from a Context that is resolved through a Provider only when
 * get() runs. Callers that already hold a Context can call newInstance directly.
 */
package com.meltarix.portal.notifications;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NotificationCanceler_Factory implements Factory<NotificationCanceler> {
  private final Provider<Context> contextProvider;

  public NotificationCanceler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationCanceler get() {
    // Nothing is cached, so two get() calls give two separate cancelers, each built with whatever
    // Context the provider returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static NotificationCanceler_Factory create(Provider<Context> contextProvider) {
    return new NotificationCanceler_Factory(contextProvider);
  }

  public static NotificationCanceler newInstance(Context context) {
    return new NotificationCanceler(context);
  }
}
