/*
 * Keeps the app's accounts: all of them as an array or as a StateFlow to collect, single ones by
 * id, id string, name or Android account (each lookup may give null), plus the last entered and
 * last used account ids.
 */
package com.meltarix.portal.android.mail.account.interfaces;

import androidx.annotation.Nullable;

import com.meltarix.portal.account.Account;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

public interface PreferencesInterface {
    Account[] getAccounts();

    StateFlow<List<Account>> getAccountsFlow();

    long getLastEnteredAccountId();

    long getLastUsedAccountId(long defaultId);

    void setLastUsedAccountId(long newValue);

    @Nullable
    Account getDefaultAccountInterfaceModel();

    @Nullable
    Account getAccount(long id);

    @Nullable
    Account getAccount(String accountIdAsString);

    @Nullable
    Account getAccountByName(String name);

    @Nullable
    Account getAccountByAndroidAccount(android.accounts.Account account);

    void addNewAccount(AccountInterfaceJava newAccount);

    void deleteAccount(AccountInterfaceJava accountToBeDeleted);

}
