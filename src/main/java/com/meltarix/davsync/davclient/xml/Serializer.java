/*
 * Contract for writing an element's content in two separate calls: attributes through an
 * AttributeWriter and children through an ElementWriter. Both calls receive the same
 * SerializerContext, and either may fail with IOException or SerializerException.
 */
package com.meltarix.davsync.davclient.xml;

import com.meltarix.davsync.davclient.http.requestentities.AttributeWriter;
import com.meltarix.davsync.davclient.http.requestentities.ElementWriter;

import java.io.IOException;

import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

public interface Serializer<T> {

	void serializeAttributes(AttributeWriter writer, SerializerContext serializerContext) throws IOException, SerializerException;

	void serializeChildren(ElementWriter writer, SerializerContext serializerContext) throws IOException, SerializerException;
}
