/*
 * Supplies the AccountManager for login injection by fetching it from the account module's
 * injection component, and get and the static helper run the same lookup.
 */
package com.meltarix.portal.android.mail.login.di;

import com.meltarix.portal.android.mail.account.AccountModule;
import com.meltarix.portal.android.mail.account.manager.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginInjectionModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
    private final LoginInjectionModule module;

    public LoginInjectionModule_ProvideAccountManagerFactory(LoginInjectionModule module) {
        this.module = module;
    }

    @Override
    public AccountManager get() {
        return provideAccountManager(module);
    }

    public static AccountManager provideAccountManager(LoginInjectionModule instance) {
        // getClass() throws NullPointerException for a null module, so a missing module fails
        // before the component lookup.
        instance.getClass();
        AccountManager provideAccountManager = AccountModule.getAccountInjectionComponent().provideAccountManager();
        // Fails fast if the component returned null.
        Preconditions.checkNotNullFromProvides(provideAccountManager);
        return provideAccountManager;
    }
}
