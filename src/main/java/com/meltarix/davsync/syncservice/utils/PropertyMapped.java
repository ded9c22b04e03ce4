package com.meltarix.davsync.syncservice.utils;

import com.meltarix.davsync.davclient.model.webdav.PropertyType;
import com.meltarix.davsync.davclient.model.webdav.Response;

import java.util.Iterator;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.iterators.decorators.DelegatingIterator;
import org.dmfs.iterators.decorators.Sieved;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.iterator.decorators.Mapped;
import org.dmfs.jems.predicate.Predicate;

/**
 * A Mapped Iterator that maps Response element to a specific Property. Responses where that Property is not present are silently filtered out.
 */
public final class PropertyMapped<T> extends DelegatingIterator<T>
{
    public PropertyMapped(final PropertyType<T> property, Iterator<Response> responseIterator)
    {
        super(new Mapped<>(new Function<Response, T>()
        {
            @Override
            public T value(Response response)
            {
                return response.propertyValue(property);
            }
        }, new Sieved<>(new Predicate<Response>()
        {
            @Override
            public boolean satisfiedBy(Response response)
            {
                // Keeps a response only if it has no overall status and the property itself has
                // status 200. Sieving before mapping means propertyValue is called only for
                // properties that are present.
                return HttpStatus.NONE.equals(response.status()) && HttpStatus.OK.equals(response.propertyStatus(property));
            }
        }, responseIterator)));
    }
}
