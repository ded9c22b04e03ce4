/*
 * Dagger factory that builds a MailDraftSyncModuleAdapter from a context, preferences, the crash
 * manager and the mail communicator provider.
 */
package com.meltarix.portal.core;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailDraftSyncModuleAdapter_Factory implements Factory<MailDraftSyncModuleAdapter> {
  public final Provider<Context> contextProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<CrashManager> crashManagerProvider;

  public final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  // the communicator provider is passed first, ahead of the other providers
  public MailDraftSyncModuleAdapter_Factory(DelegateFactory mailCommunicatorProvider,
      Provider<Context> contextProvider, Provider<Preferences> preferencesProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.crashManagerProvider = crashManagerProvider;
    // The DelegateFactory is stored as a Provider of MailCommunicatorProvider; as a delegate, its
    // get works only after the component has filled in the real provider.
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @Override
  public MailDraftSyncModuleAdapter get() {
    // The adapter's constructor takes the communicator provider last, unlike this factory's
    // constructor, so the arguments are reordered here.
    return new MailDraftSyncModuleAdapter(contextProvider.get(), preferencesProvider.get(), crashManagerProvider.get(), mailCommunicatorProvider.get());
  }
}
