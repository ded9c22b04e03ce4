/*
 * Pairs a ContentProviderOperation with a label and the result it should produce, so code applying
 * a batch can test each ContentProviderResult with isExpectedResult and print the label and
 * operation through toString.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;

import androidx.annotation.NonNull;

public final class ContentProviderOperationWrapper {
    @NonNull
    public final ContentProviderOperation operation;

    public final boolean expectUri;

    public final int expectedMax;

    public final int expectedMin;

    public final String comment;

    /**
     * Count mode: expectedMin 1 and expectedMax 1 accept a result affecting exactly one row.
     */
    public ContentProviderOperationWrapper(@NonNull String comment,
                                           @NonNull ContentProviderOperation operation,
                                           int expectedMin,
                                           int expectedMax) {
        this.comment = comment;
        this.operation = operation;
        this.expectedMin = expectedMin;
        this.expectedMax = expectedMax;
        this.expectUri = false;
    }

    /**
     * URI mode: only a non-null result URI counts; the min and max are set to the full int range
     * but not consulted.
     */
    public ContentProviderOperationWrapper(@NonNull String comment,
                                           @NonNull ContentProviderOperation operation) {
        this.comment = comment;
        this.operation = operation;
        this.expectUri = true;
        this.expectedMax = Integer.MAX_VALUE;
        this.expectedMin = Integer.MIN_VALUE;
    }

    public boolean isExpectedResult(@NonNull ContentProviderResult result) {
        if (expectUri) {
            return result.uri != null;
        } else {
            // Both bounds are inclusive; count is an Integer, so a result without a count throws
            // NullPointerException on unboxing.
            return result.count >= expectedMin && result.count <= expectedMax;
        }
    }

    public String toString() {
        return new StringBuilder(comment).append(" [").append(operation).append("]").toString();
    }
}
