/*
 * Presents one plain HTTP response as a WebDAV Response entry, so code that reads per-resource
 * properties can use it like a multistatus entry. The handler keeps the response given to its
 * constructor, and handleResponse wraps that stored response in an anonymous Response whose
 * methods read status, URIs, headers and body from it on each call. Property lookups run an
 * ordered list of cases: a non-success status is checked first, then the ETag and calendar-data
 * properties are served only when an ETag header is present, and anything else falls to a default.
 * Calendar data is produced by parsing the response body as iCalendar.
 */
package com.meltarix.davsync.davclient.http.responsehandlers;

import java.io.IOException;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import biweekly.io.text.ICalReader;

import com.meltarix.davsync.davclient.DavHeaders;
import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.model.webdav.PropertyType;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.syncframework.defaults.Case;
import com.meltarix.davsync.syncframework.defaults.Default;
import com.meltarix.davsync.syncframework.defaults.Switch;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.client.HttpResponse;
import org.dmfs.httpessentials.client.HttpResponseHandler;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.httpessentials.responsehandlers.StringResponseHandler;
import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.optional.adapters.First;
import org.dmfs.jems.predicate.elementary.Equals;

public final class ResponseHttpResponseHandler implements HttpResponseHandler {
    /**
     * The response that every Response method reads from; the argument passed to handleResponse is
     * not consulted.
     */
    public final HttpResponse response;

    public ResponseHttpResponseHandler(HttpResponse response) {
        this.response = response;
    }

    @Override
    public final Object handleResponse(HttpResponse response) throws IOException, ProtocolError, ProtocolException {
        // Each call builds a new adapter that caches nothing, so every accessor reads the stored
        // response again.
        return new Response() {
            @Override
            public URI href() throws IllegalStateException {
                return ResponseHttpResponseHandler.this.response.responseUri();
            }

            @Override
            public List<URI> hrefs() throws IllegalStateException {
                // Only the request URI is reported, as a one-element list, while href reports the
                // response URI instead.
                return Collections.singletonList(ResponseHttpResponseHandler.this.response.requestUri());
            }

            @SuppressWarnings("unchecked")
            @Override
            public <T> HttpStatus propertyStatus(PropertyType<T> name) throws IllegalStateException {
                // Case order decides the outcome. Example: a 404 with an ETag header matches the
                // first case and reports NOT_FOUND for GETETAG; a 200 with an ETag reports OK for
                // GETETAG or CALENDAR_DATA; a 204 without an ETag reaches the default and reports
                // NOT_FOUND.
                Switch.Case[] cases = {
                        new Case<PropertyType<?>, Object>(t -> HttpStatus.NOT_FOUND,
                                t -> {
                                    // anything but a success status means the response carries no properties
                                    for (HttpStatus successStatus : new HttpStatus[] { HttpStatus.OK, HttpStatus.NO_CONTENT }) {
                                        // Only OK and NO_CONTENT count as success, so any other
                                        // status, other 2xx codes included, makes this case match.
                                        if (new Equals<>(successStatus).satisfiedBy(status())) {
                                            return false;
                                        }
                                    }
                                    return true;
                                }),
                        new Case<PropertyType<?>, Object>(t -> HttpStatus.OK,
                                t -> DavProperties.GETETAG.equals(t) && ResponseHttpResponseHandler.this.response.headers().contains(DavHeaders.ETAG)),
                        new Case<PropertyType<?>, Object>(t -> HttpStatus.OK,
                                t -> DavProperties.CALENDAR_DATA.equals(t) && ResponseHttpResponseHandler.this.response.headers().contains(DavHeaders.ETAG)),
                        new Default<PropertyType<?>, Object>(t -> HttpStatus.NOT_FOUND)
                };
                // the first case matching the property type provides the result
                First<Switch.Case> first = new First<>(new Sieved<>(c -> c.satisfiedBy(name), new Seq<>(cases)));
                if (first.isPresent()) {
                    return (HttpStatus) first.value().value(name);
                }
                // Reached only if no case, the default included, is satisfied by the property.
                throw new IllegalArgumentException(String.format("No case matched %s", name));
            }

            @SuppressWarnings("unchecked")
            @Override
            public <T> T propertyValue(PropertyType<T> name) throws IllegalStateException {
                // Mirrors the cases of propertyStatus, so a property reported OK there yields a
                // value here, such as the raw ETag header value for GETETAG, while the error case
                // throws instead of returning a status.
                Switch.Case[] cases = {
                        new Case<PropertyType<?>, Object>(pt -> {
                            throw new IllegalStateException("Error request has no properties.");
                        }, t -> {
                            // anything but a success status means the response carries no properties
                            for (HttpStatus successStatus : new HttpStatus[] { HttpStatus.OK, HttpStatus.NO_CONTENT }) {
                                if (new Equals<>(successStatus).satisfiedBy(status())) {
                                    return false;
                                }
                            }
                            return true;
                        }),
                        new Case<PropertyType<?>, Object>(pt -> ResponseHttpResponseHandler.this.response.headers().header(DavHeaders.ETAG).value(),
                                t -> DavProperties.GETETAG.equals(t) && ResponseHttpResponseHandler.this.response.headers().contains(DavHeaders.ETAG)),
                        new Case<PropertyType<?>, Object>(pt -> {
                            // Reads the whole body as a string and parses only the first iCalendar
                            // object; the unchecked cast relies on the caller having asked for the
                            // calendar-data type.
                            try {
                                return (T) new ICalReader(new StringResponseHandler().handleResponse(ResponseHttpResponseHandler.this.response)).readNext();
                            } catch (Exception e) {
                                // Any read or parse failure, IOException included, surfaces as an
                                // unchecked exception with the cause attached.
                                throw new RuntimeException("Broken fragile delegate", e);
                            }
                        }, t -> DavProperties.CALENDAR_DATA.equals(t) && ResponseHttpResponseHandler.this.response.headers().contains(DavHeaders.ETAG)),
                        new Default<PropertyType<?>, Object>(pt -> {
                            // Properties other than ETag and calendar data are rejected here,
                            // whereas propertyStatus reports them as NOT_FOUND.
                            throw new IllegalArgumentException(String.valueOf(name));
                        })
                };
                // the first case matching the property type provides the result
                First<Switch.Case> first = new First<>(new Sieved<>(c -> c.satisfiedBy(name), new Seq<>(cases)));
                if (first.isPresent()) {
                    return (T) first.value().value(name);
                }
                throw new IllegalArgumentException(String.format("No case matched %s", name));
            }

            @Override
            public HttpStatus status() {
                // The success checks in both case lists depend on this status, read afresh from
                // the stored response.
                return ResponseHttpResponseHandler.this.response.status();
            }

        };
    }
}
