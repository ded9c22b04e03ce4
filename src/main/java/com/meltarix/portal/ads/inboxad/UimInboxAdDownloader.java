/*
 * Fetches inbox ads over HTTP with OkHttp. downloadInboxAds makes a blocking GET and parses the
 * JSON body with Jackson into a list of InboxAdResponse, while downloadInboxAdHtmlBody makes a
 * blocking GET and returns the body as a string. Both log and swallow exceptions and close the
 * response body in finally. On failure or a non-2xx response, the list method returns null and the
 * HTML method returns an empty string.
 */
package com.meltarix.portal.ads.inboxad;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.deser.DeserializationProblemHandler;
import com.fasterxml.jackson.databind.type.CollectionType;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.meltarix.portal.android.lib.util.Io;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.io.IOUtils;

import timber.log.Timber;

public class UimInboxAdDownloader {

    private final OkHttpClient okHttpClient;

    public UimInboxAdDownloader(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public List<InboxAdResponse> downloadInboxAds(String downloadUrl) {
        List<InboxAdResponse> listOfInboxAd = null;
        Response response = null;
        try {
            // execute() runs synchronously on the calling thread.
            response = okHttpClient.newCall(buildRequest(downloadUrl)).execute();

            // isSuccessful covers 2xx codes; for any other status the list stays null.
            if (response.isSuccessful()) {
                InputStream inputStream = response.body().byteStream();

                ObjectMapper objectMapper = getObjectMapper();

                TypeFactory typeFactory = objectMapper.getTypeFactory();
                CollectionType collectionType = typeFactory.constructCollectionType(List.class, InboxAdResponse.class);


                // The collection type tells Jackson to build a List of InboxAdResponse rather than
                // untyped maps.
                listOfInboxAd = objectMapper.readValue(inputStream, collectionType);
            }

        } catch (Exception e) {
            Timber.e(e, "InboxAds could not be retrieved at the moment");
        } finally {
            closeResponse(response);
        }
        return listOfInboxAd;
    }

    private void closeResponse(Response response) {
        // Response is null when execute threw before it was assigned.
        if (response != null) {
            Io.closeQuietly(response.body());
        }
    }

    private Request buildRequest(String downloadUrl) {
        return new Request.Builder()
                .url(downloadUrl)
                .addHeader("Accept-Charset", "utf-8")
                .get()
                .build();
    }

    /**
     * A new mapper is configured on each download.
     */
    private ObjectMapper getObjectMapper() {
        ObjectMapper objectMapper = new ObjectMapper();
        // A single JSON object is accepted as a one-element list.
        objectMapper.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
        // Unknown JSON fields are ignored instead of failing the parse.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        objectMapper.addHandler(new DeserializationProblemHandler() {
            @Override
            public Object handleWeirdStringValue(DeserializationContext ctxt, Class<?> targetType, String valueToConvert, String failureMsg) throws IOException {
                String logMessage = "handleWeirdStringValue: Could not convert %s into %s, because of %s";
                Timber.w(logMessage, valueToConvert, targetType.toString(), failureMsg);
                // An unparseable date string becomes null rather than failing the whole list; for
                // other types the default handling applies, so the parse still fails and
                // downloadInboxAds returns null.
                if (targetType.equals(Date.class)) {
                    return null;
                } else {
                    return super.handleWeirdStringValue(ctxt, targetType, valueToConvert, failureMsg);
                }
            }
        });
        return objectMapper;
    }

    public String downloadInboxAdHtmlBody(String downloadUrl) {
        // Empty string is the result when the request fails or the status is not 2xx.
        String htmlBodyString = "";

        Request.Builder requestBuilder = new Request.Builder();
        // This request uses the builder's default GET and, unlike buildRequest, sends no
        // Accept-Charset header.
        requestBuilder.url(downloadUrl);

        Response response = null;
        try {
            Request request = requestBuilder.build();
            response = okHttpClient.newCall(request).execute();

            if (response.isSuccessful()) {
                InputStream inputStream = response.body().byteStream();
                // IOUtils.toString without a charset argument decodes with the platform default
                // charset.
                htmlBodyString = IOUtils.toString(inputStream);
            }

        } catch (Exception e) {
            Timber.w(e, "Exception while downloading HTML");
        } finally {
            closeResponse(response);
        }

        return htmlBodyString;
    }
}
