/*
 * Produces a BasicResourceType named after the element that was matched, so the single shared
 * instance can serve every element it is registered for.
 */
package com.meltarix.davsync.davclient.model.builder;

import com.meltarix.davsync.davclient.model.webdav.BasicResourceType;

import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.builder.AbstractObjectBuilder;
import org.dmfs.xmlobjects.pull.ParserContext;
import org.dmfs.xmlobjects.pull.XmlObjectPullParserException;

/**
 * Builder for the resourcetype reources.
 */
public final class ResourceTypeBuilder extends AbstractObjectBuilder
{

    public static final ResourceTypeBuilder INSTANCE = new ResourceTypeBuilder();

    @Override
    public Object get(ElementDescriptor descriptor, Object current, ParserContext context)
        throws XmlObjectPullParserException
    {
        // The type comes only from the descriptor's qualified name; nothing from the element's
        // content is read here.
        return new BasicResourceType(descriptor.qualifiedName);
    }
}
