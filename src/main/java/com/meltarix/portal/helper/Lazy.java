package com.meltarix.portal.helper;

import android.accounts.Account;

/**
 * Supplies an account on demand.
 */

public interface Lazy<T> {
    /**
     * The return type is always Account, whatever T is bound to.
     */
    Account get();
}
