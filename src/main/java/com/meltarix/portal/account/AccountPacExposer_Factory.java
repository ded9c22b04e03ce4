package com.meltarix.portal.account;

import com.meltarix.portal.network.MailCommunicatorProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountPacExposer_Factory implements Factory<AccountPacExposer> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public AccountPacExposer_Factory(Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public AccountPacExposer get() {
    return newInstance(mailCommunicatorProviderProvider.get(), backgroundDispatcherProvider.get());
  }

  public static AccountPacExposer_Factory create(Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new AccountPacExposer_Factory(mailCommunicatorProviderProvider, backgroundDispatcherProvider);
  }

  public static AccountPacExposer newInstance(MailCommunicatorProvider mailCommunicatorProvider, CoroutineDispatcher backgroundDispatcher) {
    return new AccountPacExposer(mailCommunicatorProvider, backgroundDispatcher);
  }
}
