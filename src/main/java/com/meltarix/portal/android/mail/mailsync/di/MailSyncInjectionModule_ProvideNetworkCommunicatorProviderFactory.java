/*
 * Supplies the NetworkCommunicatorProvider held by a MailSyncInjectionModule to the injection
 * graph.
 */
package com.meltarix.portal.android.mail.mailsync.di;

import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.Factory;

public final class MailSyncInjectionModule_ProvideNetworkCommunicatorProviderFactory implements Factory<NetworkCommunicatorProvider> {
  public final MailSyncInjectionModule module;

  public MailSyncInjectionModule_ProvideNetworkCommunicatorProviderFactory(
      MailSyncInjectionModule module) {
    this.module = module;
  }

  @Override
  public NetworkCommunicatorProvider get() {
    // Unlike the other module factories here, this one applies no null check: whatever the field
    // holds, null included, is returned as is.
    return module.networkCommunicatorProvider;
  }
}
