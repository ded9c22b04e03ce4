/*
 * Builds a NetIdModuleAdapterImpl from the application that a Dagger provider supplies, and
 * resolves that provider again on every get() call.
 */
package com.meltarix.portal.gradlemoduleadapter;

import com.meltarix.portal.MailApplication;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NetIdModuleAdapterImpl_Factory
    implements Factory<NetIdModuleAdapterImpl> {
  public final Provider<MailApplication> mailApplicationProvider;

  public NetIdModuleAdapterImpl_Factory(Provider<MailApplication> mailApplicationProvider) {
    this.mailApplicationProvider = mailApplicationProvider;
  }

  @Override
  public NetIdModuleAdapterImpl get() {
    // Each call constructs a new adapter, and nothing is cached here.
    return new NetIdModuleAdapterImpl(mailApplicationProvider.get());
  }
}
