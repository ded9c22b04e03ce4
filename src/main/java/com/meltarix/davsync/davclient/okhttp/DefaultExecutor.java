/*
 * Assembles the HTTP executor stack: the raw OkHttpExecutor is wrapped by Following, which handles
 * redirects under a policy, and that is wrapped by Branded with the app's product token. execute
 * hands each call to the outermost layer and returns its result unchanged.
 */
package com.meltarix.davsync.davclient.okhttp;

import android.content.Context;

import java.io.IOException;
import java.net.URI;

import org.dmfs.httpessentials.client.HttpRequest;
import org.dmfs.httpessentials.client.HttpRequestExecutor;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.httpessentials.executors.following.Following;
import org.dmfs.httpessentials.executors.following.policies.FollowPolicy;
import org.dmfs.httpessentials.executors.following.policies.Limited;
import org.dmfs.httpessentials.executors.following.policies.Secure;
import org.dmfs.httpessentials.executors.useragent.Branded;

/**
 * The default {@link HttpRequestExecutor} with redirection-policy and Android {@link UserAgent}.
 *
 */
public final class DefaultExecutor implements HttpRequestExecutor
{
    public final Branded delegate;


    public DefaultExecutor(Context context)
    {
        // OkHttpExecutor builds its client with followRedirects(false), so redirects are handled
        // only by Following. Following uses a FollowPolicy wrapped by Limited and then by Secure.
        delegate = new Branded(
                new Following(new OkHttpExecutor(), new Secure(new Limited(new FollowPolicy()))),
                new ApplicationProduct(context)
        );
    }


    @Override
    public <T> T execute(URI uri, HttpRequest<T> httpRequest) throws IOException, ProtocolError, ProtocolException
    {
        return delegate.execute(uri, httpRequest);
    }

}
