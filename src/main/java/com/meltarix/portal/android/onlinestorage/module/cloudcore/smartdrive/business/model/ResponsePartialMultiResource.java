/*
 * Base type holding one response's body text, headers, reason phrase and status code. The body can
 * be replaced after construction. convertURLsToInternalKeys rewrites the Location header through
 * the given operation's convertToResourceId, and leaves it alone when the headers are missing or
 * the location is empty.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import android.text.TextUtils;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractChildrenOperation;

/**
 * Holds data of a response.
 */
public abstract class ResponsePartialMultiResource {

    private String entityString;
    private final ResponseHeaders headers;
    private final String reason;
    private final Integer statusCode;

    public ResponsePartialMultiResource(String entityString, ResponseHeaders headers, String reason, Integer statusCode) {
        this.entityString = entityString;
        this.headers = headers;
        this.reason = reason;
        this.statusCode = statusCode;
    }

    public void convertURLsToInternalKeys(AbstractChildrenOperation abstractChildrenOperation) {
        // This changes the headers object in place, so anything else holding the same object sees
        // the converted location.
        if (headers != null && !TextUtils.isEmpty(headers.getLocation())) {
            headers.setLocation(abstractChildrenOperation.convertToResourceId(headers.getLocation()));
        }
    }

    public String getEntityString() {
        return entityString;
    }

    public void setEntityString(String entityString) {
        this.entityString = entityString;
    }

    public ResponseHeaders getHeaders() {
        return headers;
    }

    public String getReason() {
        return reason;
    }

    public int getStatusCode() {
        // A missing status code reads as 0 instead of throwing on unboxing a null Integer.
        return statusCode == null ? 0 : statusCode;
    }

    @Override
    public String toString() {
        return "ResponsePartialMultiResource{" +
                "entityString='" + entityString + '\'' +
                ", headers=" + headers +
                ", reason='" + reason + '\'' +
                ", statusCode=" + statusCode +
                '}';
    }
}
