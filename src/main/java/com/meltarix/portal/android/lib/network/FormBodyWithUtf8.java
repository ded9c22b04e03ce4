package com.meltarix.portal.android.lib.network;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

/**
 * Wraps a FormBody so the request carries an explicit "charset=utf-8" content type, while the
 * encoded form bytes still come from the wrapped body.
 */
public final class FormBodyWithUtf8 extends RequestBody {

    public static final MediaType CONTENT_TYPE = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    public final FormBody formBody;

    public FormBodyWithUtf8(FormBody formBody) {
        this.formBody = formBody;
    }

    @Override
    public long contentLength() {
        // The wrapped body counts the same bytes that it writes, so the reported length always
        // matches the bytes sent.
        return formBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return CONTENT_TYPE;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        formBody.writeTo(sink);
    }

    /**
     * Collects the form fields, encoded as UTF-8.
     */
    public static final class Builder {
        private final FormBody.Builder builder = new FormBody.Builder(StandardCharsets.UTF_8);

        public Builder add(String name, String value) {
            builder.add(name, value);
            return this;
        }

        public FormBodyWithUtf8 build() {
            return new FormBodyWithUtf8(builder.build());
        }
    }
}
