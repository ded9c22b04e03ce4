/*
 * Builds a JSON array from a list of resources, each element serialized by Jackson and parsed back
 * into a tree node. The list itself crosses a Parcel as a list of strings, and the expected result
 * count is the list size.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ContainerNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.meltarix.portal.android.lib.json.SafeObjectMapper;

import java.io.IOException;
import java.util.AbstractList;
import java.util.LinkedList;
import java.util.Objects;

import timber.log.Timber;

/**
 * The ResourceListBuilder implements a simple AbstractBodyBuilder,
 * allowing the caller to simply compose a request body by piecing together required resources.
 */
public class ResourceListBuilder extends AbstractBodyBuilder {

    public static final Parcelable.Creator<ResourceListBuilder> CREATOR = new Parcelable.Creator<ResourceListBuilder>() {
        public ResourceListBuilder createFromParcel(Parcel in) {

            ResourceListBuilder builder = new ResourceListBuilder();
            //noinspection unchecked
            builder.resources = new LinkedList(); //NOSONAR

            //noinspection unchecked
            builder.resources = in.createStringArrayList();

            return builder;
        }

        public ResourceListBuilder[] newArray(int size) {
            return new ResourceListBuilder[size];
        }
    };

    /**
     * Raw list: a new builder uses a LinkedList, while one restored from a Parcel holds the
     * ArrayList from createStringArrayList. equals still matches the two, because List equality
     * compares elements in order.
     */
    public AbstractList resources;

    /**
     * Creates a new instance of ResourceListBuilder
     */
    public ResourceListBuilder() {
        resources = new LinkedList();
    }

    /**
     * Leaves resources null, so it must be assigned before build, getExpectedResultPartsCount or
     * writeToParcel.
     */
    public ResourceListBuilder(int unused) {
    }

    /**
     * {@inheritDoc}
     */
    public final ContainerNode build() {
        ObjectMapper objectMapper = new SafeObjectMapper();
        ArrayNode objectNode = new ArrayNode(JsonNodeFactory.instance);
        // add each resource to the array node
        for (Object resource : resources) {
            try {
                // Round-trips each element through a JSON string: the String abc becomes "\"abc\""
                // and then a text node, so strings end up as JSON string elements.
                objectNode.add(objectMapper.readTree(objectMapper.writeValueAsString(resource)));
            } catch (IOException e) {
                // A failing element is logged and skipped, so the array can then hold fewer
                // elements than getExpectedResultPartsCount reports.
                Timber.e(e, "Problems serializing RequestParameter");
            }
        }
        return objectNode;
    }


    @Override
    public int getExpectedResultPartsCount() {
        return resources.size();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the elements as strings, which createStringArrayList in CREATOR reads back in the
        // same order.
        dest.writeStringList(resources);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || obj.getClass() != this.getClass()) {
            return false;
        }

        ResourceListBuilder that = (ResourceListBuilder) obj;

        return Objects.equals(resources, that.resources);

    }

    @Override
    public int hashCode() {
        return resources != null ? resources.hashCode() : 0;
    }
}
