/*
 * Carries the Map<String, String> type so Jackson can deserialize at-scopes.
 */
package com.meltarix.portal.android.lib.mobilecontext;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.Map;

final class ScopeMapTypeReference extends TypeReference<Map<String, String>> {
}
