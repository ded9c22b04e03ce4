/*
 * Token request that accepts any caller-built form body and scope, so callers decide every grant
 * parameter sent to the token endpoint.
 */
package com.meltarix.portal.android.lib.oauth2.http;

import org.dmfs.httpessentials.entities.XWwwFormUrlEncodedEntity;
import org.dmfs.oauth2.client.OAuth2Scope;
import org.dmfs.oauth2.client.http.requests.AbstractAccessTokenRequest;

public final class ExtendedAuthCodeTokenRequest extends AbstractAccessTokenRequest {

    public ExtendedAuthCodeTokenRequest(OAuth2Scope scope, XWwwFormUrlEncodedEntity form) {
        super(scope, form);
    }
}
