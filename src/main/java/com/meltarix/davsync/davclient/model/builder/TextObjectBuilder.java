/*
 * Maps an element's text to an object with a caller-supplied function, which
 * DelegatingObjectBuilder also calls directly.
 */
package com.meltarix.davsync.davclient.model.builder;

import org.dmfs.jems.function.Function;
import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.builder.AbstractObjectBuilder;
import org.dmfs.xmlobjects.pull.ParserContext;

/**
 * Object builder that parses text elements.
 */
public final class TextObjectBuilder<T> extends AbstractObjectBuilder<T>
{

    public final Function<String, ? extends T> generatorFunction;

    public TextObjectBuilder(Function<String, ? extends T> generatorFunction)
    {
        this.generatorFunction = generatorFunction;
    }

    @Override
    public T update(ElementDescriptor<T> descriptor, T current, String updatedChild, ParserContext context)
    {
        // The result replaces current, so each text update yields a fresh object built from that
        // text alone.
        return generatorFunction.value(updatedChild);
    }
}
