/*
 * Adapts an okio BufferedSink to java.io.OutputStream, so code written against OutputStream can
 * stream straight into an OkHttp request body.
 */
package com.meltarix.davsync.davclient.okhttp;

import java.io.IOException;
import java.io.OutputStream;

import okio.BufferedSink;

public final class BufferedSinkOutputStream extends OutputStream
{
    public final BufferedSink sink;


    public BufferedSinkOutputStream(BufferedSink sink)
    {
        this.sink = sink;
    }


    @Override
    public void close() throws IOException
    {
        // Closing this stream closes the wrapped sink as well.
        sink.close();
    }


    @Override
    public void write(int i) throws IOException
    {
        // The cast keeps only the low 8 bits, as the OutputStream contract requires; for example,
        // 0x1FF writes the byte 0xFF.
        sink.write(new byte[] { (byte) i });
    }


    @Override
    public void write(byte[] b, int off, int len) throws IOException
    {
        sink.write(b, off, len);
    }


    @Override
    public void write(byte[] b) throws IOException
    {
        sink.write(b);
    }
}
