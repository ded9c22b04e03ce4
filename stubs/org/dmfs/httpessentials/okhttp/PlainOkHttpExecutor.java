// Stand-in for the OkHttp executor of dmfs http-client-essentials (org.dmfs:http-client-okhttp), which the registry does not serve: runs dmfs HTTP requests through an OkHttpClient.
package org.dmfs.httpessentials.okhttp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.client.HttpRequest;
import org.dmfs.httpessentials.client.HttpRequestEntity;
import org.dmfs.httpessentials.client.HttpRequestExecutor;
import org.dmfs.httpessentials.client.HttpResponse;
import org.dmfs.httpessentials.client.HttpResponseEntity;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.httpessentials.headers.EmptyHeaders;
import org.dmfs.httpessentials.headers.Header;
import org.dmfs.httpessentials.headers.Headers;
import org.dmfs.httpessentials.headers.HttpHeaders;
import org.dmfs.httpessentials.headers.SingletonHeaderType;
import org.dmfs.httpessentials.status.SimpleHttpStatus;
import org.dmfs.jems.generator.Generator;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.Present;

/**
 * Executes each request with the client that the generator gives at that moment. The response is
 * closed once the request's handler has returned.
 */
public final class PlainOkHttpExecutor implements HttpRequestExecutor {

    private static final SingletonHeaderType<?>[] RESPONSE_HEADER_TYPES = {
            HttpHeaders.CONTENT_TYPE, HttpHeaders.CONTENT_LENGTH, HttpHeaders.LOCATION
    };

    private final Generator<OkHttpClient> clientGenerator;

    public PlainOkHttpExecutor(final Generator<OkHttpClient> clientGenerator) {
        this.clientGenerator = clientGenerator;
    }

    @Override
    public <T> T execute(final URI uri, final HttpRequest<T> request) throws IOException, ProtocolError, ProtocolException {
        final Request.Builder builder = new Request.Builder().url(uri.toURL());
        for (Header<?> header : request.headers()) {
            builder.addHeader(header.type().name(), valueString(header));
        }
        builder.method(request.method().verb(),
                request.method().supportsRequestPayload() ? body(request.requestEntity()) : null);
        try (Response response = clientGenerator.next().newCall(builder.build()).execute()) {
            final HttpResponse httpResponse = new OkHttpResponse(uri, response);
            return request.responseHandler(httpResponse).handleResponse(httpResponse);
        }
    }

    private static RequestBody body(final HttpRequestEntity entity) throws IOException {
        final ByteArrayOutputStream content = new ByteArrayOutputStream();
        entity.writeContent(content);
        final Optional<org.dmfs.httpessentials.types.MediaType> contentType = entity.contentType();
        return RequestBody.create(content.toByteArray(),
                contentType.isPresent() ? MediaType.parse(HttpHeaders.CONTENT_TYPE.valueString(contentType.value())) : null);
    }

    private static <T> String valueString(final Header<T> header) {
        return header.type().valueString(header.value());
    }

    /**
     * The response as dmfs sees it; of the headers, those with a known type are kept.
     */
    private static final class OkHttpResponse implements HttpResponse {
        private final URI requestUri;
        private final Response response;

        OkHttpResponse(final URI requestUri, final Response response) {
            this.requestUri = requestUri;
            this.response = response;
        }

        @Override
        public HttpStatus status() {
            return new SimpleHttpStatus(response.code(), response.message());
        }

        /**
         * Only the Content-Type, Content-Length and Location headers are carried over in this
         * stub, unlike the OkHttp executor of http-client-essentials, which exposes every header
         * of the OkHttp response.
         */
        @Override
        public Headers headers() {
            Headers headers = EmptyHeaders.INSTANCE;
            for (SingletonHeaderType<?> type : RESPONSE_HEADER_TYPES) {
                final String value = response.header(type.name());
                if (value != null) {
                    headers = headers.withHeader(type.entityFromString(value));
                }
            }
            return headers;
        }

        @Override
        public HttpResponseEntity responseEntity() {
            final ResponseBody body = response.body();
            return new HttpResponseEntity() {
                @Override
                public Optional<org.dmfs.httpessentials.types.MediaType> contentType() {
                    final String value = response.header(HttpHeaders.CONTENT_TYPE.name());
                    if (value == null) {
                        return Absent.absent();
                    }
                    return new Present<>(HttpHeaders.CONTENT_TYPE.entityFromString(value).value());
                }

                @Override
                public Optional<Long> contentLength() {
                    final long length = body == null ? -1 : body.contentLength();
                    if (length < 0) {
                        return Absent.absent();
                    }
                    return new Present<>(length);
                }

                @Override
                public InputStream contentStream() {
                    return body == null ? new ByteArrayInputStream(new byte[0]) : body.byteStream();
                }
            };
        }

        @Override
        public URI requestUri() {
            return requestUri;
        }

        @Override
        public URI responseUri() {
            return response.request().url().uri();
        }
    }
}
