/*
 * Reads the "at-scopes" object from a context token JSON string as a string-to-string map and
 * wraps it in a ScopeResolver. When the field is missing or parsing fails, the resolver gets an
 * empty map.
 */
package com.meltarix.portal.android.lib.mobilecontext;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public final class MobileContextParser {
    public static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    public static ScopeResolver parseScopes(final String contextTokenJson) {
        Map<String, String> atScopes = new HashMap<>();
        final String scopesFieldName = "at-scopes";
        try {
            final TypeReference<Map<String, String>> atScopeTypeReference = new ScopeMapTypeReference();
            // A root that is not a JSON object fails here as an IOException.
            final ObjectNode contextTokenNode = OBJECT_MAPPER.readValue(contextTokenJson, ObjectNode.class);
            final JsonNode atScopesNode = contextTokenNode.get(scopesFieldName);
            if (atScopesNode != null) {
                // The node is written back to text and read again with the map type, so a failure
                // leaves atScopes as the initial empty map.
                atScopes = OBJECT_MAPPER.readValue(atScopesNode.toString(), atScopeTypeReference);
            }
        } catch (IOException e) {
            // After any IOException the resolver returns null for every scope.
            Timber.d(e, "Parsing of at-scopes failed");
        }
        return new ScopeResolver(atScopes);
    }
}
