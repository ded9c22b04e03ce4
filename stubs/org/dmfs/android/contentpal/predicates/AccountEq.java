// Stand-in for dmfs android-contentpal (not served by the registry): an account predicate, called members only.
package org.dmfs.android.contentpal.predicates;

import android.accounts.Account;

/**
 * Rows of the given account.
 */
public final class AccountEq<T> extends DelegatingPredicate<T>
{
    public AccountEq(Account account)
    {
        super(new AllOf<T>(new EqArg<T>("account_name", account.name), new EqArg<T>("account_type", account.type)));
    }
}
