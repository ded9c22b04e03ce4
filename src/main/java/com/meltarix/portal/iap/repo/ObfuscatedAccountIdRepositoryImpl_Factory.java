package com.meltarix.portal.iap.repo;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class ObfuscatedAccountIdRepositoryImpl_Factory implements Factory<ObfuscatedAccountIdRepositoryImpl> {
  public final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public final Provider<CoroutineContext> ioDispatcherProvider;

  public final Provider<Preferences> preferencesProvider;

  /**
   * The constructor accepts a DelegateFactory and a
   * LiveApplicationComponentImpl.IoDispatcherProvider but stores them as plain Provider fields;
   * the DelegateFactory must have its delegate set before get() is called, or the call fails.
   */
  public ObfuscatedAccountIdRepositoryImpl_Factory(
      DelegateFactory mailCommunicatorProvider,
      LiveApplicationComponentImpl.IoDispatcherProvider ioDispatcherProvider,
      Provider<Preferences> preferencesProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final ObfuscatedAccountIdRepositoryImpl get() {
    return new ObfuscatedAccountIdRepositoryImpl(mailCommunicatorProvider.get(), ioDispatcherProvider.get(), preferencesProvider.get());
  }
}
