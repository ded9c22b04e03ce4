/*
 * Creates a new MailInboxAdUpdateEventReporter on each get() from the ad dependency provider. It
 * is held through a DelegateFactory whose delegate must already be set when get() runs.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider;

import dagger.internal.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailInboxAdUpdateEventReporter_Factory implements Factory {
  public final Provider<AdDependencyProvider> adDependencyProvider;

  public MailInboxAdUpdateEventReporter_Factory(
      DelegateFactory adDependencyProvider) {
    this.adDependencyProvider = adDependencyProvider;
  }

  @Override
  public final Object get() {
    return new MailInboxAdUpdateEventReporter(adDependencyProvider.get());
  }
}
