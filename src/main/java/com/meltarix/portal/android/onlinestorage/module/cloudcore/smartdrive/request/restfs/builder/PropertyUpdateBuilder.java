/*
 * Builds a property update body that groups string properties by namespace. setPropertyTo fills a
 * two-level map, and build wraps it as {"update": {namespace: {key: value}}}. The expected result
 * count is the total number of properties across all namespaces. The whole map goes through a
 * Parcel by Java serialization.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder;

import android.os.Parcel;

import com.fasterxml.jackson.databind.node.ContainerNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * The PropertyUpdateBuilder implements a simple AbstractBodyBuilder,
 * allowing the caller to set properties per namespace to create an
 * update body.
 */
public class PropertyUpdateBuilder extends AbstractBodyBuilder {
    public static final Creator<PropertyUpdateBuilder> CREATOR = new Creator<PropertyUpdateBuilder>() {
        public PropertyUpdateBuilder createFromParcel(Parcel in) {

            // readSerializable yields the whole map as written, replacing the one the constructor
            // allocated; the cast is unchecked.
            PropertyUpdateBuilder builder = new PropertyUpdateBuilder();
            //noinspection unchecked
            builder.namespacePropertyMap = new HashMap<>();

            //noinspection unchecked
            builder.namespacePropertyMap = (HashMap<String, Map<String, String>>) in.readSerializable();

            return builder;
        }

        public PropertyUpdateBuilder[] newArray(int size) {
            return new PropertyUpdateBuilder[size];
        }
    };

    /**
     * The int constructor leaves this null, so it must be assigned before setPropertyTo, build,
     * getExpectedResultPartsCount or writeToParcel. Inner maps must be Serializable for
     * writeToParcel; those that setPropertyTo creates are HashMaps.
     */
    public HashMap<String, Map<String, String>> namespacePropertyMap;

    public PropertyUpdateBuilder() {
        this.namespacePropertyMap = new HashMap<>();
    }

    public PropertyUpdateBuilder(int unused) {
    }

    public final void setPropertyTo(String namespace, String key, String value) {
        // The inner map is created on the first use of a namespace; setting an existing key again
        // replaces its value without adding a property.
        if (!this.namespacePropertyMap.containsKey(namespace)) {
            this.namespacePropertyMap.put(namespace, new HashMap<>());
        }
        this.namespacePropertyMap.get(namespace).put(key, value);
    }

    @Override
    public ContainerNode build() {
        ObjectNode update = new ObjectNode(JsonNodeFactory.instance);
        for (Map.Entry<String, Map<String, String>> entry : namespacePropertyMap.entrySet()) {
            ObjectNode properties = new ObjectNode(JsonNodeFactory.instance);
            for (Map.Entry<String, String> property : entry.getValue().entrySet()) {
                properties.put(property.getKey(), property.getValue());
            }
            // Example: properties x=1 and y=2 in "a" and z=3 in "b" give
            // {"update":{"a":{"x":"1","y":"2"},"b":{"z":"3"}}}, while an empty map gives
            // {"update":{}}.
            update.set(entry.getKey(), properties);
        }
        ObjectNode result = new ObjectNode(JsonNodeFactory.instance);
        result.set("update", update);
        return result;
    }

    @Override
    public int getExpectedResultPartsCount() {
        int result = 0;

        // count the properties of all namespaces
        for (Map.Entry<String, Map<String, String>> entry : namespacePropertyMap.entrySet()) {
            // Counts properties, not namespaces: namespace "a" with two properties and "b" with
            // one give 3, not 2.
            result += entry.getValue().size();
        }

        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(namespacePropertyMap);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || obj.getClass() != this.getClass()) {
            return false;
        }

        PropertyUpdateBuilder that = (PropertyUpdateBuilder) obj;

        return Objects.equals(namespacePropertyMap, that.namespacePropertyMap);
    }

    @Override
    public int hashCode() {
        return namespacePropertyMap != null ? namespacePropertyMap.hashCode() : 0;
    }
}
