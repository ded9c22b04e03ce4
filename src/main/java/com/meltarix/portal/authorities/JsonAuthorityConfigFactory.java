/*
 * Holds one brand's authority configs as read by Jackson and answers lookups by authority name.
 * Each list entry needs a "type" property, and only the name DavAuthorityConfig is mapped. Both
 * lookups scan the list in order with equals, so the first matching entry wins, and a null
 * authority argument throws.
 */
package com.meltarix.portal.authorities;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.meltarix.davsync.syncservice.setup.AuthorityConfig;
import com.meltarix.davsync.syncservice.setup.DavAuthorityConfig;

import java.util.List;

final class JsonAuthorityConfigFactory implements AuthorityConfigFactory {

    private final List<AuthorityConfig> authorities;

    @JsonCreator
    public JsonAuthorityConfigFactory(
            @JsonProperty("authorities")
            @JsonSubTypes({
                    @JsonSubTypes.Type(name = "DavAuthorityConfig", value = DavAuthorityConfig.class)
            })
            @JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, property = "type", use = JsonTypeInfo.Id.NAME)
            final List<AuthorityConfig> authorities) {
        this.authorities = authorities;
    }

    @Override
    public AuthorityConfig authorityConfig(final String authority) {
        for (AuthorityConfig authorityConfig : authorities) {
            if (authority.equals(authorityConfig.authority())) {
                return authorityConfig;
            }
        }

        // An unknown authority gets the unsyncable config instead of null, so callers can test
        // syncable() directly; hasAuthority tells the two cases apart.
        return UnsyncableAuthorityConfig.INSTANCE;
    }

    @Override
    public boolean hasAuthority(final String authority) {
        for (AuthorityConfig authorityConfig : authorities) {
            if (authority.equals(authorityConfig.authority())) {
                return true;
            }
        }

        return false;
    }
}
