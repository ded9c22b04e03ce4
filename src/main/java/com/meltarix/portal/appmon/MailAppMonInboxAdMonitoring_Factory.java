/*
 * Builds a new MailAppMonInboxAdMonitoring on every get call, asking the proxy provider for its
 * MailAppMonProxy at that moment rather than when the factory is created.
 */
package com.meltarix.portal.appmon;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailAppMonInboxAdMonitoring_Factory implements Factory {
  public final Provider<MailAppMonProxy> mailAppMonProxyProvider;

  public MailAppMonInboxAdMonitoring_Factory(Provider<MailAppMonProxy> mailAppMonProxyProvider) {
    this.mailAppMonProxyProvider = mailAppMonProxyProvider;
  }

  @Override
  public Object get() {
    return new MailAppMonInboxAdMonitoring(mailAppMonProxyProvider.get());
  }
}
