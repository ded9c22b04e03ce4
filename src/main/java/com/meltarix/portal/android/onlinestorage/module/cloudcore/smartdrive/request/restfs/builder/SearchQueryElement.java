/*
 * Wraps a container node under one key: new SearchQueryElement("and", arr) holds the object
 * {"and": arr}, with arr stored by reference rather than copied.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.databind.node.ContainerNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

public final class SearchQueryElement {
    @NonNull
    public final ObjectNode node;

    public SearchQueryElement(@NonNull String name, @NonNull ContainerNode node) {
        final ObjectNode rootNode = JsonNodeFactory.instance.objectNode();
        rootNode.set(name, node);
        this.node = rootNode;
    }
}
