/*
 * Turns the credential JSON into the OAuth2 settings for one brand. On every call it fetches the
 * JSON from the credential store, parses it into a map from brand name to JsonOAuth2ClientFactory,
 * and returns the entry for the requested brand. Nothing is cached, so each call parses again. Any
 * failure, including an unknown brand, reaches the caller as a RuntimeException.
 */
package com.meltarix.portal.android.lib.authenticator.oauth2client;

import android.content.res.Resources;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.meltarix.portal.authentication.authenticator.OAuthCredentialStore;

import java.util.Map;

public final class JsonOAuth2ClientFactoryFactory {

    public final OAuthCredentialStore credentialStore;
    public final Resources resources;

    public JsonOAuth2ClientFactoryFactory(OAuthCredentialStore credentialStore, Resources resources) {
        this.credentialStore = credentialStore;
        this.resources = resources;
    }

    public OAuth2ClientFactory oAuth2ClientFactory(String brand) {
        ObjectMapper objectMapper = new ObjectMapper();
        // Extra fields in the JSON are ignored instead of failing the whole parse.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        try {
            Map<String, JsonOAuth2ClientFactory> allBrandedOAuth2Configs = objectMapper.readValue(
                    credentialStore.provideCredentialJson(resources),
                    new TypeReference<Map<String, JsonOAuth2ClientFactory>>() {}
            );
            // A brand present but mapped to JSON null passes this check and returns null.
            if (allBrandedOAuth2Configs.containsKey(brand)) {
                return allBrandedOAuth2Configs.get(brand);
            } else {
                // Caught by the handler below, so callers see a RuntimeException with this as its
                // cause.
                throw new IllegalArgumentException("No OAuth2 config for brand '" + brand + "' found.");
            }

        } catch (Exception e) {
            throw new RuntimeException("Can't read OAuth2 config for brand '" + brand + "'.", e);
        }
    }

}
