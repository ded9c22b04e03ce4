package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.meltarix.portal.android.lib.util.Io;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

public final class JacksonUtils {
    /**
     * Tries to extract an object from the received
     * {@link InputStream}.
     *
     * @param objectMapper eligible {@link ObjectMapper}.
     * @param is           {@link InputStream}.
     * @param valueType    expected type of the response.
     * @param <T>          response if any is received.
     * @return response object.
     * @throws IOException when parse goes wrong.
     */
    public static <T> T readValueOrNull(@NonNull ObjectMapper objectMapper,
                                        @NonNull InputStream is,
                                        @NonNull JavaType valueType) throws IOException {
        JsonParser jsonParser = null;
        try {
            jsonParser = objectMapper.readerFor(valueType).getFactory().createParser(is);

            // A fresh parser has no current token, so it is advanced once. Still having none means
            // the stream is empty.
            if (!jsonParser.hasCurrentToken()) {
                jsonParser.nextToken();
            }

            if (!jsonParser.hasCurrentToken()) {
                return null;
            }

            return objectMapper.readValue(jsonParser, valueType);
        } catch (EOFException e) {
            Timber.d("Trying to parse an empty stream");
            return null;
        } finally {
            // Runs on every path. Closing the parser may also close the stream, depending on the
            // mapper's settings.
            Io.closeQuietly(jsonParser);
        }
    }
}
