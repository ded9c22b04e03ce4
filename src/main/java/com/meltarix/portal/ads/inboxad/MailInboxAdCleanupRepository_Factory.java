/*
 * Creates a MailInboxAdCleanupRepository on each get() from the ad dependency provider. That
 * provider is a DelegateFactory, so this get() works only after Dagger has set its delegate.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider;

import dagger.internal.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailInboxAdCleanupRepository_Factory implements Factory {
  public final Provider<AdDependencyProvider> adDependencyProvider;

  public MailInboxAdCleanupRepository_Factory(
      DelegateFactory adDependencyProvider) {
    this.adDependencyProvider = adDependencyProvider;
  }

  @Override
  public final Object get() {
    return new MailInboxAdCleanupRepository(adDependencyProvider.get());
  }
}
