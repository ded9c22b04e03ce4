package com.meltarix.portal.android.lib.mobilecontext;

import java.util.HashMap;
import java.util.Map;

public final class ScopeResolver {

    private static final Map<String, String> ALLOW_ALL = new HashMap<>();

    public final Map<String, String> atScopes;

    /**
     * The map is stored as given, not copied, so later changes to it show through.
     */
    public ScopeResolver(final Map<String, String> atScopes) {
        this.atScopes = atScopes;
    }

    /**
     * Returns the value (permission) for the given scope if has defined value
     *
     * @param scope the scope which needs to be resolved
     * @return The value (permission) associated with the scope if available, {@code null} if the scope is not defined
     */
    public String resolveScope(final String scope) {
        String scopePermission;
        // A null scope returns null without querying the map, because some map implementations
        // reject null keys.
        if (scope == null) {
            scopePermission = null;
        } else {
            scopePermission = atScopes.get(scope);
        }
        return scopePermission;
    }


}
