/*
 * Writes a set of qualified names as empty XML elements, one element per name. For example, a name
 * foo in namespace ns becomes an empty foo element in ns. Each name is wrapped in an anonymous
 * Serializable whose element name is that name and whose serializer writes neither attributes nor
 * children. ElementWriter.write therefore gets a ready element description and needs no knowledge
 * of this property type.
 */
package com.meltarix.davsync.davclient.model.webdav.propertytypes;

import com.meltarix.davsync.davclient.http.requestentities.AttributeWriter;
import com.meltarix.davsync.davclient.http.requestentities.ElementWriter;
import com.meltarix.davsync.davclient.xml.Serializable;
import com.meltarix.davsync.davclient.xml.Serializer;

import java.io.IOException;
import java.util.Set;

import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

public final class QualifiedNameSetPropertyType extends AbstractPropertyType<Set<QualifiedName>>
{
    public QualifiedNameSetPropertyType(QualifiedName qualifiedName)
    {
        super(qualifiedName);
    }


    @Override
    public void serializeValue(ElementWriter builder, Object value,
            SerializerContext context) throws IOException, SerializerException
    {
        // This unchecked cast only verifies Set at run time. A member that is not a QualifiedName
        // fails with ClassCastException when the loop reads it.
        Set<QualifiedName> set = (Set<QualifiedName>) value;
        for (QualifiedName name : set)
        {
            // A new wrapper is built for each name, so each written element carries exactly one
            // name.
            builder.write(new Serializable<QualifiedName>()
            {
                @Override
                public QualifiedName qualifiedName()
                {
                    // Captures the loop variable, which is effectively final within each iteration
                    // of the enhanced for loop.
                    return name;
                }


                @Override
                public Serializer<QualifiedName> serializer()
                {
                    // The returned serializer holds no state, so creating a fresh one per call
                    // changes nothing in the output.
                    return new Serializer<QualifiedName>()
                    {
                        @Override
                        public void serializeAttributes(AttributeWriter attributes,
                                SerializerContext context)
                        {
                            // No attribute to serialize
                        }


                        // Writing no children is what makes each element empty.
                        @Override
                        public void serializeChildren(ElementWriter builder,
                                SerializerContext context)
                        {
                            // no children
                        }
                    };
                }
            }, context);
        }
    }
}
