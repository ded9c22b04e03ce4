/*
 * Static factories build the Jackson nodes of a search query, each returned as a
 * SearchQueryElement that nests the node under a single operator key such as "ancestor", "and" or
 * "exact_match". Elements compose bottom-up: and and or gather the wrapped nodes of other elements
 * into an array. RangeBuilder instead edits a caller-supplied namespaceNode in place and wraps it
 * under "range" when build is called.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.meltarix.portal.android.lib.json.SafeObjectMapper;

import java.util.HashMap;
import java.util.Map;

public final class SearchQueryBuilder {
    @NonNull
    public static SearchQueryElement ancestor(@NonNull String ref, boolean onlyParent) {
        final String name = "ancestor";

        final Map<String, Object> refs = new HashMap<>();
        final HashMap<String, String> resourceUri = new HashMap<>();
        resourceUri.put("resourceURI", ref);

        refs.put("ui:fs", resourceUri);

        final ObjectNode sqNode = JsonNodeFactory.instance.objectNode();
        sqNode.put("onlyParent", onlyParent);
        // putPOJO stores the converted tree as a POJO node, so it serializes as nested JSON, but
        // reading get("ref") back yields a POJONode rather than an ObjectNode.
        sqNode.putPOJO("ref", new SafeObjectMapper().valueToTree(refs));

        return new SearchQueryElement(name, sqNode);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static SearchQueryElement or(@NonNull SearchQueryElement... elements) {
        final String name = "or";
        final ArrayNode conditions = JsonNodeFactory.instance.arrayNode();

        // Null elements are skipped; with no arguments the result is {"or":[]}.
        for (SearchQueryElement e : elements) {
            if (e != null) {
                conditions.add(e.node);
            }
        }

        return new SearchQueryElement(name, conditions);
    }

    @NonNull
    public static SearchQueryElement and(@NonNull SearchQueryElement... elements) {
        final String name = "and";
        final ArrayNode conditions = JsonNodeFactory.instance.arrayNode();

        // Null elements are skipped here too, so and(a, null) gives {"and":[node of a]}.
        for (SearchQueryElement e : elements) {
            if (e != null) {
                conditions.add(e.node);
            }
        }

        return new SearchQueryElement(name, conditions);
    }

    @NonNull
    public static SearchQueryElement exact(@NonNull String namespace, @NonNull String fieldName, @NonNull String value) {
        final String name = "exact_match";
        final ObjectNode rootNsNode = JsonNodeFactory.instance.objectNode();
        final ObjectNode nsNode = JsonNodeFactory.instance.objectNode();

        nsNode.put(fieldName, value);
        rootNsNode.set(namespace, nsNode);

        return new SearchQueryElement(name, rootNsNode);
    }

    @NonNull
    public static SearchQueryElement prefixLike(@NonNull String fieldName, @NonNull String value) {
        final String name = "prefix_like_match";
        final ObjectNode rootNsNode = JsonNodeFactory.instance.objectNode();
        final ObjectNode nsNode = JsonNodeFactory.instance.objectNode();

        nsNode.put(fieldName, value);
        rootNsNode.set("ui:geo", nsNode);

        return new SearchQueryElement(name, rootNsNode);
    }

    public abstract static class QueryBuilder<T extends QueryBuilder> {
        /**
         * Must be set by the caller before any range method or build; the range methods
         * dereference it, so a null value throws NullPointerException.
         */
        public ObjectNode namespaceNode;
    }


    public static final class RangeBuilder extends QueryBuilder<RangeBuilder> {
        @NonNull
        public final SearchQueryElement build() {
            // The node is wrapped by reference, so range calls made after build still change the
            // returned element.
            return new SearchQueryElement("range", namespaceNode);
        }

        public final void range(@NonNull String from, @NonNull String to) {
            // Existing user metadata is reused so its other fields survive; the cast throws
            // ClassCastException if that key holds a non-object node.
            ObjectNode userMetadata = (ObjectNode) namespaceNode.get("ui:meta:user");
            if (userMetadata == null) {
                userMetadata = JsonNodeFactory.instance.objectNode();
            }

            final ArrayNode range = JsonNodeFactory.instance.arrayNode();
            range.add(from);
            range.add(to);

            // "created" becomes [from, to]; each range method replaces any earlier "created", so
            // the last call decides its form.
            userMetadata.set("created", range);
            namespaceNode.set("ui:meta:user", userMetadata);
        }

        public final void rangeTo(@NonNull String to) {
            ObjectNode userMetadata = (ObjectNode) namespaceNode.get("ui:meta:user");
            if (userMetadata == null) {
                userMetadata = JsonNodeFactory.instance.objectNode();
            }

            // Here "created" is an object holding only "to", not a two-element array; rangeFrom
            // likewise writes only "from".
            final ObjectNode range = JsonNodeFactory.instance.objectNode();
            range.put("to", to);

            userMetadata.set("created", range);
            namespaceNode.set("ui:meta:user", userMetadata);
        }

        public final void rangeFrom(@NonNull String from) {
            ObjectNode userMetadata = (ObjectNode) namespaceNode.get("ui:meta:user");
            if (userMetadata == null) {
                userMetadata = JsonNodeFactory.instance.objectNode();
            }

            final ObjectNode range = JsonNodeFactory.instance.objectNode();
            range.put("from", from);

            userMetadata.set("created", range);
            namespaceNode.set("ui:meta:user", userMetadata);
        }
    }
}
