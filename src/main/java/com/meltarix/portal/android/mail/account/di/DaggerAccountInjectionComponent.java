/*
 * Builds an AccountInjectionComponent around one AccountInjectionModule that the caller must
 * supply. The component hands out an AccountManager and a DataStoreProvider, each created by the
 * module once on first request and then reused. Every SystemAccountManager request goes back to
 * the module. All three paths reject a null result from the module.
 */
package com.meltarix.portal.android.mail.account.di;

import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.account.manager.SystemAccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAccountInjectionComponent {
  private DaggerAccountInjectionComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AccountInjectionModule accountInjectionModule;

    private Builder() {
    }

    public Builder accountInjectionModule(AccountInjectionModule accountInjectionModule) {
      this.accountInjectionModule = Preconditions.checkNotNull(accountInjectionModule);
      return this;
    }

    /**
     * Throws IllegalStateException if accountInjectionModule(...) was never called; the setter
     * already refuses null.
     */
    public AccountInjectionComponent build() {
      Preconditions.checkBuilderRequirement(accountInjectionModule, AccountInjectionModule.class);
      return new AccountInjectionComponentImpl(accountInjectionModule);
    }
  }

  private static final class AccountInjectionComponentImpl implements AccountInjectionComponent {
    private final AccountInjectionComponentImpl accountInjectionComponentImpl = this;

    private Provider<AccountManager> provideAccountManagerProvider;

    private Provider<DataStoreProvider> provideDataStoreProvider;

    private final AccountInjectionModule accountInjectionModule;

    private AccountInjectionComponentImpl(AccountInjectionModule accountInjectionModuleParam) {
      // The field is assigned before initialize() because initialize reads the field, not its
      // parameter; swapping these two lines would hand a null module to both factories.
      this.accountInjectionModule = accountInjectionModuleParam;
      initialize(accountInjectionModuleParam);

    }

    private void initialize(final AccountInjectionModule accountInjectionModuleParam) {
      // DoubleCheck memoizes the factory, so the module's provideAccountManager runs at most once
      // per component.
      this.provideAccountManagerProvider = DoubleCheck.provider(AccountInjectionModule_ProvideAccountManagerFactory.create(accountInjectionModule));
      this.provideDataStoreProvider = DoubleCheck.provider(AccountInjectionModule_ProvideDataStoreProviderFactory.create(accountInjectionModule));

    }

    @Override
    public AccountManager provideAccountManager() {
      return provideAccountManagerProvider.get();
    }

    @Override
    public DataStoreProvider provideDataStoreProvider() {
      return provideDataStoreProvider.get();
    }

    @Override
    public SystemAccountManager provideSystemAccountManager() {
      // Not memoized: each call invokes the module again.
      return AccountInjectionModule_ProvideSystemAccountManagerFactory.provideSystemAccountManager(accountInjectionModule);
    }
  }
}
