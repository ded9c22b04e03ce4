package com.meltarix.davsync.davclient.model.builder;

import com.meltarix.davsync.davclient.model.webdav.BasicProperty;
import com.meltarix.davsync.davclient.model.webdav.Property;
import com.meltarix.davsync.davclient.model.webdav.PropertyType;

import org.dmfs.jems.function.Function;

/**
 * {@link Property} builder for text elements.
 * @param <T>
 */
public final class TextPropertyBuilder<T> extends DelegatingObjectBuilder<Property<T>>
{

    /**
     * Wraps the converted text together with its property type, so ValuePropBuilder can key the
     * property by that type. The converter runs once per text event.
     */
    public TextPropertyBuilder(final PropertyType<T> propertyType, final Function<String, ? extends T> converter)
    {
        // create a text object builder with a mapping function that creates a
        // BasicProperty
        super(new TextObjectBuilder<>(new Function<String, Property<T>>()
        {
            @Override
            public Property<T> value(String argument)
            {
                return new BasicProperty<>(propertyType, converter.value(argument));
            }
        }));
    }

}
