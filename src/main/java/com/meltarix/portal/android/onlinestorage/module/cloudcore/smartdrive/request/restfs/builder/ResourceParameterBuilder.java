/*
 * Collects ResourceParameter values in an insertion-ordered set and builds them into a JSON array
 * request body, one element per parameter. The set travels through a Parcel as a count followed by
 * a typed array, so the Parcel constructor must read in exactly the order writeToParcel writes.
 * Equality, hash code and the expected number of result parts all derive from the set alone.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ContainerNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.meltarix.portal.android.lib.json.SafeObjectMapper;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceParameter;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import timber.log.Timber;

public class ResourceParameterBuilder extends AbstractBodyBuilder {
    @NonNull
    public static final Parcelable.Creator<ResourceParameterBuilder> CREATOR = new Parcelable.Creator<ResourceParameterBuilder>() {
        @Override
        public ResourceParameterBuilder createFromParcel(@NonNull Parcel source) {
            return new ResourceParameterBuilder(source);
        }

        @Override
        public ResourceParameterBuilder[] newArray(int size) {
            return new ResourceParameterBuilder[size];
        }
    };
    @NonNull
    public final LinkedHashSet<ResourceParameter> resources = new LinkedHashSet<ResourceParameter>();

    @SuppressWarnings("ConstantConditions")
    public ResourceParameterBuilder(@NonNull Parcel source) {
        int size = source.readInt();
        // The array is sized from the count read first, because readTypedArray fills an existing
        // array whose length must match what was written.
        ResourceParameter[] resourcesArray = new ResourceParameter[size];
        source.readTypedArray(resourcesArray, ResourceParameter.CREATOR);
        resources.addAll(Arrays.asList(resourcesArray));
    }

    public ResourceParameterBuilder() {
    }

    @Override
    @NonNull
    public final ContainerNode build() {
        ObjectMapper objectMapper = new SafeObjectMapper();
        ArrayNode array = new ArrayNode(JsonNodeFactory.instance);
        for (ResourceParameter parameter : resources) {
            try {
                // Each parameter is written to a string and parsed back, so the array holds
                // freshly parsed trees rather than the parameter objects.
                String srtBody = objectMapper.writeValueAsString(parameter);
                JsonNode resource = objectMapper.readTree(srtBody);
                array.add(resource);
            } catch (IOException e) {
                // A parameter that fails to serialize is logged and left out, so the array then
                // has fewer elements than getExpectedResultPartsCount returns.
                Timber.e(e, "Problems serializing RequestParameter");
            }
        }
        return array;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || o.getClass() != getClass()) {
            return false;
        }

        ResourceParameterBuilder builder = (ResourceParameterBuilder) o;

        return resources.equals(builder.resources);
    }

    @Override
    public final int getExpectedResultPartsCount() {
        return resources.size();
    }

    @Override
    public final int hashCode() {
        return resources.hashCode();
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        Set<ResourceParameter> resources = this.resources;
        // Count first, then the array, matching the reads in the Parcel constructor.
        dest.writeInt(resources.size());
        dest.writeTypedArray(resources.toArray(new ResourceParameter[0]), flags);
    }
}
