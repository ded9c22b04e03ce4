/*
 * Serves brands with no authority config: it reports no authorities and answers every lookup with
 * the shared unsyncable config.
 */
package com.meltarix.portal.authorities;

import com.meltarix.davsync.syncservice.setup.AuthorityConfig;

public final class EmptyAuthorityConfigFactory implements AuthorityConfigFactory {

    @Override
    public AuthorityConfig authorityConfig(final String authority) {
        return UnsyncableAuthorityConfig.INSTANCE;
    }

    @Override
    public boolean hasAuthority(final String authority) {
        return false;
    }
}
