package com.meltarix.davsync.davclient.xml;

import com.meltarix.davsync.davclient.http.requestentities.XmlRequestEntity$SerializeableObjectBuilder$$ExternalSyntheticLambda0;
import com.meltarix.davsync.davclient.http.requestentities.XmlRequestEntity$SerializeableObjectBuilder$1;

import java.io.IOException;

import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

/**
 * Writes an object's XML attributes and its child content as two separate calls; either call may
 * fail with an IOException or a SerializerException.
 */
public interface Serializer<T> {

	void serializeAttributes(XmlRequestEntity$SerializeableObjectBuilder$$ExternalSyntheticLambda0 object, SerializerContext serializerContext) throws IOException, SerializerException;

	void serializeChildren(XmlRequestEntity$SerializeableObjectBuilder$1 object, SerializerContext serializerContext) throws IOException, SerializerException;
}
