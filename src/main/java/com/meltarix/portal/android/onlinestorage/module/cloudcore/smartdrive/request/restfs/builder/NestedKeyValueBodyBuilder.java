package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.node.ContainerNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;

/**
 * The NestedKeyValueBodyBuilder implements a wrapper for a KeyValueBodyBuilder,
 * which allows for nested key value sets, for easy request body creation.
 */
public class NestedKeyValueBodyBuilder extends KeyValueBodyBuilder {
    public static final Parcelable.Creator<NestedKeyValueBodyBuilder> CREATOR = new Parcelable.Creator<NestedKeyValueBodyBuilder>() {
        public NestedKeyValueBodyBuilder createFromParcel(Parcel in) {

            // Parcel layout: string map, boolean map, key array, then a value array of the same
            // length, matched by index.
            NestedKeyValueBodyBuilder builder = new NestedKeyValueBodyBuilder();
            //noinspection unchecked
            builder.mNestedValues = new HashMap(); //NOSONAR

            // parcel the map of simple key-value pairs
            //noinspection unchecked
            builder.mStringValues = in.readHashMap(String.class.getClassLoader()); //NOSONAR
            //noinspection unchecked
            builder.mBoolValues = in.readHashMap(Boolean.class.getClassLoader()); //NOSONAR

            // create arrays to hold keys and values,
            // then populate mNestedValues
            String[] keys = in.createStringArray();
            // Values are read back with KeyValueBodyBuilder.CREATOR, so each nested value must
            // parcel as a plain KeyValueBodyBuilder.
            KeyValueBodyBuilder[] values = in.createTypedArray(KeyValueBodyBuilder.CREATOR);

            builder.mNestedValues = new HashMap();

            // Assumes keys and values have equal length, as writeToParcel writes them.
            for (int i = 0; i < keys.length; i++) {
                builder.mNestedValues.put(keys[i], values[i]);
            }

            return builder;
        }

        public NestedKeyValueBodyBuilder[] newArray(int size) {
            return new NestedKeyValueBodyBuilder[size];
        }
    };

    public HashMap mNestedValues;

    /**
     * Creates a new instance of NestedKeyValueBodyBuilder
     */
    public NestedKeyValueBodyBuilder() {
        mNestedValues = new HashMap();
    }

    /**
     * Creates an instance without allocating the nested value map.
     */
    public NestedKeyValueBodyBuilder(int unused) {
    }

    /**
     * {@inheritDoc}
     */
    public final ContainerNode build() throws JSONException {

        // start by creating the key-value object node
        ObjectNode objectNode = (ObjectNode) super.build().deepCopy();

        // now add the nested elements to the object node
        for (Map.Entry entry : (Set<Map.Entry>) mNestedValues.entrySet()) {
            KeyValueBodyBuilder kvPair = (KeyValueBodyBuilder) entry.getValue();
            // Each nested builder becomes a child object, for example
            // {"a":"x","inner":{"b":true}}.
            objectNode.put((String) entry.getKey(), kvPair.build());
        }

        return objectNode;
    }

    @Override
    public int getExpectedResultPartsCount() {
        // One part per nested key. For example, two nested keys give 2, whatever the simple
        // attributes are.
        return mNestedValues.keySet().size();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The simple maps go first, so the creator can read them before the nested arrays.
        super.writeToParcel(dest, flags);

        // write out the nested KV pairs
        String[] keys = (String[]) mNestedValues.keySet().toArray(new String[0]);
        KeyValueBodyBuilder[] values = new KeyValueBodyBuilder[keys.length];

        for (int i = 0; i < keys.length; i++) {
            values[i] = (KeyValueBodyBuilder) mNestedValues.get(keys[i]);
        }

        dest.writeStringArray(keys);
        dest.writeTypedArray(values, flags);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || obj.getClass() != this.getClass()) {
            return false;
        }

        NestedKeyValueBodyBuilder that = (NestedKeyValueBodyBuilder) obj;

        return super.equals(that)
                && Objects.equals(mNestedValues, that.mNestedValues);
    }

    @Override
    public int hashCode() {
        // Includes the simple maps through super.hashCode, then the nested map.
        return 31 * super.hashCode() + (mNestedValues != null ? mNestedValues.hashCode() : 0);
    }
}
