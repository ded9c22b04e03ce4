// Stand-in for the data source factory of ExoPlayer's OkHttp extension (com.google.android.exoplayer:extension-okhttp), which the registry does not serve: its sources fetch over HTTP through the given OkHttpClient, so the client's interceptors apply.
package com.google.android.exoplayer2.ext.okhttp;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Creates HTTP sources that send the user agent, the factory's default request properties, the
 * source's own and the DataSpec's headers, and ask for the DataSpec's range.
 */
public final class OkHttpDataSourceFactory extends HttpDataSource.BaseFactory {

    private final OkHttpClient okHttpClient;
    @Nullable
    private final String userAgent;

    public OkHttpDataSourceFactory(OkHttpClient okHttpClient, @Nullable String userAgent) {
        this.okHttpClient = okHttpClient;
        this.userAgent = userAgent;
    }

    @Override
    protected HttpDataSource createDataSourceInternal(HttpDataSource.RequestProperties defaultRequestProperties) {
        return new OkHttpDataSource(okHttpClient, userAgent, defaultRequestProperties);
    }

    /** Reads one response at a time; a status outside 2xx fails the open with its code. */
    private static final class OkHttpDataSource extends BaseDataSource implements HttpDataSource {

        private final OkHttpClient okHttpClient;
        @Nullable
        private final String userAgent;
        private final RequestProperties defaultRequestProperties;
        private final RequestProperties requestProperties = new RequestProperties();

        @Nullable
        private DataSpec dataSpec;
        @Nullable
        private Response response;
        @Nullable
        private InputStream responseStream;
        private boolean opened;
        private long bytesToRead;
        private long bytesRead;

        OkHttpDataSource(OkHttpClient okHttpClient, @Nullable String userAgent, RequestProperties defaultRequestProperties) {
            super(/* isNetwork= */ true);
            this.okHttpClient = okHttpClient;
            this.userAgent = userAgent;
            this.defaultRequestProperties = defaultRequestProperties;
        }

        @Override
        public long open(DataSpec dataSpec) throws HttpDataSourceException {
            this.dataSpec = dataSpec;
            bytesRead = 0;
            transferInitializing(dataSpec);
            Response response;
            try {
                response = okHttpClient.newCall(makeRequest(dataSpec)).execute();
            } catch (IOException e) {
                throw HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSourceException.TYPE_OPEN);
            }
            this.response = response;
            ResponseBody body = response.body();
            if (!response.isSuccessful()) {
                byte[] errorBody;
                try {
                    errorBody = body != null ? body.bytes() : new byte[0];
                } catch (IOException e) {
                    errorBody = new byte[0];
                }
                closeResponse();
                // 416: the requested position lies beyond the end, which a cache reads as the end.
                IOException cause = response.code() == 416
                        ? new DataSourceException(PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE) : null;
                // Here a 416 always fails the open, while ExoPlayer's OkHttpDataSource first
                // compares the total size in the Content-Range header with the requested position
                // and, when they are equal, opens the source as empty instead of throwing.
                throw new InvalidResponseCodeException(response.code(), response.message(), cause,
                        response.headers().toMultimap(), dataSpec, errorBody);
            }
            // A server that ignores the Range header sends the whole resource from its start.
            long bytesToSkip = response.code() == 200 ? dataSpec.position : 0;
            if (dataSpec.length != C.LENGTH_UNSET) {
                bytesToRead = dataSpec.length;
            } else {
                long contentLength = body.contentLength();
                bytesToRead = contentLength != -1 ? contentLength - bytesToSkip : C.LENGTH_UNSET;
            }
            opened = true;
            transferStarted(dataSpec);
            try {
                body.source().skip(bytesToSkip);
            } catch (IOException e) {
                closeResponse();
                throw HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSourceException.TYPE_OPEN);
            }
            responseStream = body.byteStream();
            return bytesToRead;
        }

        private Request makeRequest(DataSpec dataSpec) {
            // An address OkHttp cannot parse makes Request.Builder.url throw
            // IllegalArgumentException out of open, while ExoPlayer's OkHttpDataSource parses it
            // first and reports a malformed URL as an HttpDataSourceException.
            Request.Builder builder = new Request.Builder().url(dataSpec.uri.toString());
            if (userAgent != null) {
                builder.header("User-Agent", userAgent);
            }
            setHeaders(builder, defaultRequestProperties.getSnapshot());
            setHeaders(builder, requestProperties.getSnapshot());
            setHeaders(builder, dataSpec.httpRequestHeaders);
            if (dataSpec.position != 0 || dataSpec.length != C.LENGTH_UNSET) {
                String range = "bytes=" + dataSpec.position + "-";
                if (dataSpec.length != C.LENGTH_UNSET) {
                    range += dataSpec.position + dataSpec.length - 1;
                }
                builder.header("Range", range);
            }
            if (!dataSpec.isFlagSet(DataSpec.FLAG_ALLOW_GZIP)) {
                builder.header("Accept-Encoding", "identity");
            }
            RequestBody requestBody = null;
            if (dataSpec.httpBody != null) {
                requestBody = RequestBody.create(dataSpec.httpBody);
            } else if (dataSpec.httpMethod == DataSpec.HTTP_METHOD_POST) {
                requestBody = RequestBody.create(new byte[0]);
            }
            return builder.method(dataSpec.getHttpMethodString(), requestBody).build();
        }

        private static void setHeaders(Request.Builder builder, Map<String, String> headers) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws HttpDataSourceException {
            if (length == 0) {
                return 0;
            }
            if (bytesToRead != C.LENGTH_UNSET) {
                long bytesRemaining = bytesToRead - bytesRead;
                if (bytesRemaining == 0) {
                    return C.RESULT_END_OF_INPUT;
                }
                length = (int) Math.min(length, bytesRemaining);
            }
            int read;
            try {
                read = responseStream.read(buffer, offset, length);
            } catch (IOException e) {
                throw HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSourceException.TYPE_READ);
            }
            if (read == -1) {
                return C.RESULT_END_OF_INPUT;
            }
            bytesRead += read;
            bytesTransferred(read);
            return read;
        }

        @Override
        public void close() {
            if (opened) {
                opened = false;
                transferEnded();
            }
            closeResponse();
        }

        private void closeResponse() {
            if (response != null) {
                response.close();
                response = null;
            }
            responseStream = null;
        }

        /** The address that answered, after redirects; null while no response is open. */
        @Nullable
        @Override
        public Uri getUri() {
            return response == null ? null : Uri.parse(response.request().url().toString());
        }

        @Override
        public int getResponseCode() {
            return response == null ? -1 : response.code();
        }

        @Override
        public Map<String, List<String>> getResponseHeaders() {
            return response == null ? Collections.emptyMap() : response.headers().toMultimap();
        }

        @Override
        public void setRequestProperty(String name, String value) {
            requestProperties.set(name, value);
        }

        @Override
        public void clearRequestProperty(String name) {
            requestProperties.remove(name);
        }

        @Override
        public void clearAllRequestProperties() {
            requestProperties.clear();
        }
    }
}
