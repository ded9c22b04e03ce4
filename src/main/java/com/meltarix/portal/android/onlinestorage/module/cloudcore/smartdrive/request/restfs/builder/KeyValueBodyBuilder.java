/*
 * Collects string and boolean attributes in two raw maps and turns them into one flat JSON object.
 * Callers fill mStringValues and mBoolValues directly, then call build. writeToParcel writes the
 * string map before the boolean map, and CREATOR reads them back in that order.
 * NestedKeyValueBodyBuilder calls this writeToParcel first, so these two maps also lead its parcel
 * layout.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.node.ContainerNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;

/**
 * The KeyValueBodyBuilder implements a simple AbstractBodyBuilder,
 * which allows the caller to simply compose a request body by piecing together boolean/string attributes.
 */
public class KeyValueBodyBuilder extends AbstractBodyBuilder {
    public static final Parcelable.Creator<KeyValueBodyBuilder> CREATOR = new Parcelable.Creator<KeyValueBodyBuilder>() {
        public KeyValueBodyBuilder createFromParcel(Parcel in) {

            // readHashMap returns new maps that replace the ones the no-argument constructor
            // allocates, so the restored builder holds exactly the parceled entries.
            KeyValueBodyBuilder builder = new KeyValueBodyBuilder();
            //noinspection unchecked
            builder.mStringValues = new HashMap(); //NOSONAR
            //noinspection unchecked
            builder.mBoolValues = new HashMap(); //NOSONAR

            //noinspection unchecked
            builder.mStringValues = in.readHashMap(String.class.getClassLoader()); //NOSONAR
            //noinspection unchecked
            builder.mBoolValues = in.readHashMap(Boolean.class.getClassLoader()); //NOSONAR

            return builder;
        }

        public KeyValueBodyBuilder[] newArray(int size) {
            return new KeyValueBodyBuilder[size];
        }
    };

    /**
     * Raw maps: keys must be Strings, with String values here and Boolean values in mBoolValues,
     * or the casts in build throw ClassCastException.
     */
    public HashMap mStringValues;
    public HashMap mBoolValues;

    /**
     * Creates a new instance of KeyValueBodyBuilder
     */
    public KeyValueBodyBuilder() {
        mStringValues = new HashMap();
        mBoolValues = new HashMap();
    }

    /**
     * Creates an instance without allocating the value maps.
     */
    public KeyValueBodyBuilder(int unused) {
    }

    /**
     * {@inheritDoc}
     */
    public ContainerNode build() throws JSONException {

        ObjectNode objectNode = new ObjectNode(JsonNodeFactory.instance);

        // add the attributes to the object node
        for (Map.Entry entry : (Set<Map.Entry>) mStringValues.entrySet()) {
            // Field order follows HashMap iteration, which is unspecified.
            objectNode.put((String) entry.getKey(), (String)entry.getValue());
        }

        for (Map.Entry entry : (Set<Map.Entry>) mBoolValues.entrySet()) {
            // This loop runs after the string loop, and ObjectNode.put replaces existing keys, so
            // a key in both maps keeps the boolean: "a"->"x" plus "a"->true gives {"a":true}.
            objectNode.put((String) entry.getKey(), (Boolean) entry.getValue());
        }

        return objectNode;
    }

    @Override
    public int getExpectedResultPartsCount() {
        // Fixed at 1 no matter how many attributes are set; the nested subclass counts its nested
        // entries instead.
        return 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(mStringValues);
        dest.writeMap(mBoolValues);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || obj.getClass() != this.getClass()) {
            return false;
        }

        KeyValueBodyBuilder that = (KeyValueBodyBuilder) obj;

        return Objects.equals(mStringValues, that.mStringValues) &&
                Objects.equals(mBoolValues, that.mBoolValues);
    }

    @Override
    public int hashCode() {
        // Null-safe like equals, since the int constructor can leave both maps null; combines them
        // as 31 * stringHash + boolHash.
        return 31 * (mStringValues != null ? mStringValues.hashCode() : 0) +
                (mBoolValues != null ? mBoolValues.hashCode() : 0);
    }
}
