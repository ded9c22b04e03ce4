package com.meltarix.davsync.davclient.okhttp;

import androidx.media3.extractor.ts.TsUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import okhttp3.Response;

import org.dmfs.httpessentials.executors.authorizing.challenges.HeaderChallenges$1$1;
import org.dmfs.httpessentials.executors.authorizing.challenges.HeaderChallenges$1$2;
import org.dmfs.httpessentials.executors.authorizing.utils.Challenges;
import org.dmfs.httpessentials.headers.BasicHeader;
import org.dmfs.httpessentials.headers.BasicSingletonHeaderType;
import org.dmfs.httpessentials.headers.Header;
import org.dmfs.httpessentials.headers.HeaderType;
import org.dmfs.httpessentials.headers.Headers;
import org.dmfs.httpessentials.headers.UpdatedHeaders;
import org.dmfs.iterables.UnquotedSplit;
import org.dmfs.iterables.decorators.Reverse;

/**
 * Headers view that reads straight from an OkHttp response. Iteration is unsupported, and
 * withHeader wraps this view instead of changing it.
 */
public final class OkHttpResponseHeaders implements Headers
{
    public final Response response;


    public OkHttpResponseHeaders(Response httpResponse)
    {
        response = httpResponse;
    }


    @Override
    public boolean contains(HeaderType<?> headerType)
    {
        // OkHttp matches header names case-insensitively. A repeated header counts as present if
        // any occurrence exists.
        return response.header(headerType.name()) != null;
    }


    @Override
    public <T> Header<T> header(BasicSingletonHeaderType<T> headerType)
    {
        // Uses the last value when a header repeats. A missing header passes null to the value
        // converter.
        return new BasicHeader<T>(headerType, headerType.mValueConverter.value(response.header(headerType.name())));
    }


    @Override
    public Header header()
    {
        // All WWW-Authenticate values are collected, because a server may send one header per
        // authentication scheme.
        List<String> values = response.headers.values("WWW-Authenticate");
        if (values.isEmpty())
        {
            // No WWW-Authenticate header gives an empty challenge list instead of null.
            return new HeaderChallenges$1$2((List) Collections.EMPTY_LIST);
        }
        Iterator<String> valueIterator = values.iterator();
        // The header returned at the end is built from the first WWW-Authenticate value.
        HeaderChallenges$1$1 challengesHeader = new HeaderChallenges$1$1(valueIterator.next());
        // parse the challenges of the remaining WWW-Authenticate values
        while (valueIterator.hasNext())
        {
            String value = valueIterator.next();
            List current = (List) challengesHeader.value();
            List additional = new ArrayList<>();
            UnquotedSplit split = new UnquotedSplit();
            split.mValue = value;
            Iterator<CharSequence> challenges = new Challenges(new Reverse<>(split)).iterator();
            while (challenges.hasNext())
            {
                challenges.next().toString().trim();
                additional.add(new TsUtil());
            }
            if (current.size() != 0 && additional.size() != 0)
            {
                List merged = new ArrayList<>(current.size() + additional.size());
                merged.addAll(current);
                merged.addAll(additional);
            }
        }
        return challengesHeader;
    }


    @Override
    public Headers withHeader(BasicHeader<?> header)
    {
        // Leaves this view unchanged and returns a wrapper that adds the given header.
        return new UpdatedHeaders(this, header);
    }


    @Override
    public Iterator<Header<?>> iterator()
    {
        throw new UnsupportedOperationException("Not supported by this headers object.");
    }
}
