/*
 * Implements Serializer with empty bodies, so an element serialized through it gets no attributes
 * and no children. It keeps no state, so one shared instance can serve every element type.
 */
package com.meltarix.davsync.davclient.xml;

import com.meltarix.davsync.davclient.http.requestentities.AttributeWriter;
import com.meltarix.davsync.davclient.http.requestentities.ElementWriter;

import java.io.IOException;

import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

public final class NoOpSerializer<T> implements Serializer<T> {

	/**
	 * Raw-typed shared instance; because the class is stateless, callers can assign it to any
	 * Serializer<T> through an unchecked conversion.
	 */
	public final static NoOpSerializer INSTANCE = new NoOpSerializer<>();

	@Override
	public void serializeAttributes(AttributeWriter writer, SerializerContext serializerContext) {
	}

	@Override
	public void serializeChildren(ElementWriter writer, SerializerContext serializerContext) throws IOException, SerializerException {
	}
}
