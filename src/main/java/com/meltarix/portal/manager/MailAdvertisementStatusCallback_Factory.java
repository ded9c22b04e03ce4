/*
 * Builds a MailAdvertisementStatusCallback on each request around the PayMailManager supplied by
 * its provider.
 */
package com.meltarix.portal.manager;

import com.meltarix.portal.injection.DaggerLiveApplicationComponent;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class MailAdvertisementStatusCallback_Factory implements Factory<MailAdvertisementStatusCallback> {
  public final Provider<PayMailManager> payMailManagerProvider;

  public final Provider<CoroutineContext> ioDispatcherProvider;

  public MailAdvertisementStatusCallback_Factory(Provider<PayMailManager> payMailManagerProvider,
      DaggerLiveApplicationComponent.LiveApplicationComponentImpl.IoDispatcherProvider ioDispatcherProvider) {
    this.payMailManagerProvider = payMailManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MailAdvertisementStatusCallback get() {
    // The PayMailManager is pulled from its provider on every call.
    return new MailAdvertisementStatusCallback(payMailManagerProvider.get());
  }
}
