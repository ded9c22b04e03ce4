/*
 * Supplies the HTTP executor with a Bearer authorization. Its scheme token is fixed, its token is
 * the string passed to the constructor, and it has no extra parameters.
 */
package com.meltarix.davsync.davclient.http.auth;

import org.dmfs.httpessentials.executors.authorizing.Authorization;
import org.dmfs.httpessentials.types.SafeToken;
import org.dmfs.httpessentials.types.Token;
import org.dmfs.jems.pair.Pair;

import java.util.Collections;
import org.dmfs.jems.optional.elementary.Present;

public final class BearerAuthorization implements Authorization {

    /**
     * Shared scheme token returned by every instance, so callers can compare schemes without
     * building a new token each time.
     */
    public static final SafeToken BEARER_SCHEME_TOKEN = new SafeToken("Bearer");
    /**
     * Token text sent after the scheme, kept exactly as given and never checked or trimmed here.
     */
    public final String bearerToken;

    public BearerAuthorization(String bearerToken) {
        this.bearerToken = bearerToken;
    }

    @Override
    public SafeToken scheme() {
        return BEARER_SCHEME_TOKEN;
    }

    @Override
    public Present<CharSequence> token() {
        // Always present, because a bearer authorization has nothing to send without its token.
        return new Present<>(bearerToken);
    }

    @Override
    public Iterable<Pair<Token, CharSequence>> parameters() {
        // A bearer authorization has no auth-params.
        return Collections.emptyList();
    }
}
