/*
 * Defines body content that reports its own media type and streams its bytes to a given output
 * stream.
 */
package com.meltarix.davsync.davclient;

import java.io.IOException;
import java.io.OutputStream;

import org.dmfs.httpessentials.types.StructuredMediaType;

public interface StreamableContent {

   StructuredMediaType contentType();

   void writeTo(OutputStream outputStream) throws IOException;
}
