package com.meltarix.davsync.davclient.http.auth;

import org.dmfs.httpessentials.executors.authorizing.Authorization;
import org.dmfs.httpessentials.types.SafeToken;
import org.dmfs.jems.optional.elementary.Present;

/**
 * The token string is kept and returned exactly as given. Nothing here checks, trims or prefixes
 * it with the scheme.
 */
public final class BearerAuthorization implements Authorization {

    public static final SafeToken BEARER_SCHEME_TOKEN = new SafeToken("Bearer");
    public final String bearerToken;

    public BearerAuthorization(String bearerToken) {
        this.bearerToken = bearerToken;
    }

    @Override
    public SafeToken scheme() {
        return BEARER_SCHEME_TOKEN;
    }

    @Override
    public Present token() {
        return new Present(bearerToken);
    }
}
