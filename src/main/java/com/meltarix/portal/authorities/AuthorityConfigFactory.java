package com.meltarix.portal.authorities;

import com.meltarix.davsync.syncservice.setup.AuthorityConfig;

/**
 * Gives the sync configuration of a content authority (contacts, calendar) for a brand.
 */
public interface AuthorityConfigFactory {

    /**
     * The configuration of the authority, an unsyncable one if there is none.
     */
    AuthorityConfig authorityConfig(String authority);

    boolean hasAuthority(String authority);
}
