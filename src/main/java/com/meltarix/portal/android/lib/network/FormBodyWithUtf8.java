package com.meltarix.portal.android.lib.network;

import java.io.IOException;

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
        // Counting and writing go through the same routine, so the reported length always matches
        // the bytes sent.
        return formBody.writeOrCountBytes(null, true);
    }

    @Override
    public MediaType contentType() {
        return CONTENT_TYPE;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        formBody.writeOrCountBytes(sink, false);
    }
}
