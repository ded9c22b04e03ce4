/*
 * Builds a PropStat from a propstat element by layering wrappers: each status or prop child wraps
 * the current PropStat, starting from EmptyPropStat, inside a one-element array that get() creates
 * and update() changes in place. finish() unwraps the array and rejects a propstat with no
 * recognised child or with no status.
 */
package com.meltarix.davsync.davclient.model.builder;

import com.meltarix.davsync.davclient.WebDav;
import com.meltarix.davsync.davclient.model.webdav.EmptyPropStat;
import com.meltarix.davsync.davclient.model.webdav.PropStat;
import com.meltarix.davsync.davclient.model.webdav.StatusPropStat;
import com.meltarix.davsync.davclient.model.webdav.ValueProp;
import com.meltarix.davsync.davclient.model.webdav.ValuePropPropStat;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.builder.AbstractObjectBuilder;
import org.dmfs.xmlobjects.pull.ParserContext;
import org.dmfs.xmlobjects.pull.XmlObjectPullParserException;

/**
 * Each recognised child wraps the previous PropStat, starting from the empty placeholder. The
 * parser hands every child the object that get() returned, not the previous update's result, so
 * get() returns a one-element holder of the PropStat.
 */
public final class PropStatBuilder extends AbstractObjectBuilder
{

    @Override
    public Object finish(ElementDescriptor descriptor, Object current, ParserContext context)
        throws XmlObjectPullParserException
    {
        // The holder has a single slot, and index 0 holds the outermost wrapper.
        PropStat propStat = ((PropStat[]) current)[0];
        if (propStat instanceof EmptyPropStat)
        {
            throw new XmlObjectPullParserException("No child elements present.");
        }
        // The status is read from the whole built chain, so a propstat whose chain reports no
        // status is rejected even when it has prop children.
        if (propStat.status() == HttpStatus.NONE)
        {
            throw new XmlObjectPullParserException("No status element present.");
        }
        return propStat;
    }

    @Override
    public Object get(ElementDescriptor descriptor, Object current, ParserContext context)
        throws XmlObjectPullParserException
    {
        // A fresh array per propstat element, so separate propstats never share a holder.
        return new PropStat[] { EmptyPropStat.INSTANCE };
    }

    @Override
    public Object update(ElementDescriptor descriptor, Object current, ElementDescriptor childDescriptor,
        Object updatedChild, ParserContext context) throws XmlObjectPullParserException
    {
        PropStat[] holder = (PropStat[]) current;
        PropStat propStat = holder[0];
        if (childDescriptor == WebDav.STATUS)
        {
            // Only the first status is accepted; because the chain already reports a status, a
            // second status element is an error.
            if (propStat.status() == HttpStatus.NONE)
            {
                holder[0] = new StatusPropStat((HttpStatus) updatedChild, propStat);
            }
            else
            {
                throw new XmlObjectPullParserException("Duplicate status element in propstat");
            }
        }
        else if (childDescriptor == WebDav.PROP)
        {
            // Several prop children are each wrapped in turn, so all of them stay in the chain;
            // children other than status and prop leave the holder unchanged.
            holder[0] = new ValuePropPropStat((ValueProp) updatedChild, propStat);
        }
        // Returning the same holder matters because the parser passes get()'s object, not this
        // result, to the next child update.
        return current;
    }
}
