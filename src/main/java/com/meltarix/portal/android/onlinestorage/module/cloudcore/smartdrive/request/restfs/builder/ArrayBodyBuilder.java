/*
 * Request body builder that wraps one serializable request object, such as a
 * CreateSharesRequestBody, into a single-element JSON array. It can carry that object through a
 * Parcel via Java serialization.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder;

import android.os.Parcel;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ContainerNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.meltarix.portal.android.lib.json.SafeObjectMapper;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.requestsmodel.CreateSharesRequestBody;

import java.io.Serializable;
import java.util.Objects;

public class ArrayBodyBuilder extends AbstractBodyBuilder {

    public static final Creator<ArrayBodyBuilder> CREATOR = new Creator<ArrayBodyBuilder>() {
        @Override
        public ArrayBodyBuilder createFromParcel(Parcel in) {
            return new ArrayBodyBuilder(in);
        }

        @Override
        public ArrayBodyBuilder[] newArray(int size) {
            return new ArrayBodyBuilder[size];
        }
    };

    /**
     * Typed as Serializable so that writeToParcel can use writeSerializable; the public
     * constructor only accepts CreateSharesRequestBody, but a parcel restores whatever
     * Serializable was written.
     */
    public final Serializable requestBody;

    public ArrayBodyBuilder(CreateSharesRequestBody requestBody) {
        this.requestBody = requestBody;
    }

    public ArrayBodyBuilder(Parcel in) {
        this.requestBody = in.readSerializable();
    }

    @Override
    public ContainerNode build() {
        ArrayNode arrayNode = new ArrayNode(JsonNodeFactory.instance);
        ObjectMapper objectMapper = new SafeObjectMapper();
        // convertValue maps the object's properties to a JSON tree, and that tree becomes the
        // array's only element, giving a body shaped like [ {...} ].
        arrayNode.add(objectMapper.convertValue(requestBody, JsonNode.class));
        return arrayNode;
    }

    @Override
    public int getExpectedResultPartsCount() {
        // Reports 0 expected result parts, unlike the other builders here, which return 1 or a
        // count of their entries.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(requestBody);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || obj.getClass() != this.getClass()) {
            return false;
        }

        ArrayBodyBuilder that = (ArrayBodyBuilder) obj;

        return Objects.equals(requestBody, that.requestBody);
    }

    @Override
    public int hashCode() {
        // Null-safe to match Objects.equals in equals: a null body hashes to 0.
        return (requestBody != null ? requestBody.hashCode() : 0);
    }
}
