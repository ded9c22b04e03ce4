/*
 * Turns a single ResourceParameter, which may be null, into a JSON request body with one expected
 * result part. The parameter is parceled as one Parcelable, and CREATOR restores it into a builder
 * made through the int constructor. Equality and hash code follow the held parameter, with two
 * null parameters counting as equal.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ContainerNode;
import com.meltarix.portal.android.lib.json.SafeObjectMapper;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceParameter;

import java.util.Objects;

public class SingleResourceParameterBuilder extends AbstractBodyBuilder {
    @NonNull
    public static final Parcelable.Creator<SingleResourceParameterBuilder> CREATOR = new Parcelable.Creator<SingleResourceParameterBuilder>() {
        @Override
        public SingleResourceParameterBuilder createFromParcel(@NonNull Parcel source) {
            final SingleResourceParameterBuilder builder = new SingleResourceParameterBuilder(0);

            // Reads with this class's class loader; a null written by writeToParcel comes back as
            // null.
            builder.resource = source.readParcelable(SingleResourceParameterBuilder.class
                    .getClassLoader());

            return builder;
        }

        @Override
        public SingleResourceParameterBuilder[] newArray(int size) {
            return new SingleResourceParameterBuilder[size];
        }
    };
    @Nullable
    public ResourceParameter resource;

    public SingleResourceParameterBuilder() {
    }

    /**
     * Creates an empty builder; the argument is ignored.
     */
    public SingleResourceParameterBuilder(int ignored) {
    }

    @Override
    @NonNull
    public final ContainerNode build() {
        ObjectMapper objectMapper = new SafeObjectMapper();
        // The cast assumes the parameter serializes to a JSON object or array; any other tree type
        // throws ClassCastException.
        return (ContainerNode) objectMapper.valueToTree(resource);
    }


    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object == null || object.getClass() != getClass()) {
            return false;
        }

        SingleResourceParameterBuilder builder = (SingleResourceParameterBuilder) object;

        return Objects.equals(resource, builder.resource);
    }

    @Override
    public final int getExpectedResultPartsCount() {
        // One part even when no resource is set.
        return 1;
    }

    @Override
    public final int hashCode() {
        // Null hashes to 0, consistent with Objects.equals treating two nulls as equal.
        return resource != null ? resource.hashCode() : 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeParcelable(resource, flags);
    }
}
