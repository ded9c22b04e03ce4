/*
 * Wraps an input stream and, as bytes are read through it, computes a chunked SHA-256 fingerprint
 * without buffering the whole stream. Each read method feeds every returned byte into
 * insertByteIntoChunk. That method fills a 4 MiB buffer and records a ChunkInfo (size, offset,
 * digest) each time the buffer fills. After the wrapped stream has been fully read, the caller
 * must run finalizeCalculation once. It hashes the partial last chunk, then hashes the list of
 * chunk digests and sizes into cdash64. Until then cdash64 stays null.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.file;

import com.google.common.io.BaseEncoding;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;

import timber.log.Timber;

public final class CDashCalculatorInputStream extends FilterInputStream {
    /**
     * Chunk size is 4194304 bytes (4 MiB); the same constant bounds the fill check and the offset
     * step below.
     */
    public final byte[] currentChunk = new byte[4194304];
    /**
     * Base64url of the combined digest, without padding; set only by finalizeCalculation.
     */
    public String cdash64;
    public final ArrayList<ChunkInfo> chunkInfoList = new ArrayList<>();
    public long currentOffSet = 0;
    /**
     * Number of bytes currently held in currentChunk, always below 4194304 between calls because a
     * full chunk is flushed and reset at once.
     */
    public int validBytesInChunk;

    public CDashCalculatorInputStream(InputStream inputStream) {
        super(inputStream);
    }

    public final void finalizeCalculation() throws NoSuchAlgorithmException {
        int validBytes = this.validBytesInChunk;
        ArrayList arrayList = this.chunkInfoList;
        byte[] chunk = this.currentChunk;
        // Flushes the partial tail chunk; for a 10485760-byte stream two full chunks were already
        // recorded at offsets 0 and 4194304, and here a 2097152-byte chunk at offset 8388608 is
        // added.
        if (validBytes < 4194304 && validBytes > 0) {
            byte[][] chunks = {chunk};
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            for (int index = 0; index < 1; index++) {
                messageDigest.update(chunks[index], 0, validBytes);
            }
            arrayList.add(new ChunkInfo(this.validBytesInChunk, this.currentOffSet, messageDigest.digest()));
        } else if (validBytes == 0 && this.currentOffSet == 0) {
            byte[] empty = new byte[0];
            MessageDigest emptyDigest = MessageDigest.getInstance("SHA-256");
            for (int index = 0; index < 1; index++) {
                emptyDigest.update(empty, 0, 0);
            }
            arrayList.add(new ChunkInfo(0, 0L, emptyDigest.digest()));
        }
        if (arrayList.size() > 0) {
            MessageDigest combinedDigest = MessageDigest.getInstance("SHA-256");
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ChunkInfo chunkInfo = (ChunkInfo) it.next();
                // Each chunk contributes 36 bytes to the combined hash: its 32-byte SHA-256
                // followed by its size as a 4-byte big-endian int (ByteBuffer's default order).
                ByteBuffer buffer = ByteBuffer.allocate(36);
                buffer.put(chunkInfo.sha256);
                buffer.putInt(chunkInfo.size);
                buffer.rewind();
                combinedDigest.update(buffer.array());
            }
            byte[] digest = combinedDigest.digest();
            BaseEncoding.base16().upperCase().encode(digest);
            this.cdash64 = BaseEncoding.base64Url().omitPadding().encode(digest);
        }
    }

    public final void insertByteIntoChunk(byte b) throws NoSuchAlgorithmException {
        int position = this.validBytesInChunk;
        byte[] chunk = this.currentChunk;
        chunk[position] = b;
        int newCount = position + 1;
        this.validBytesInChunk = newCount;
        // On a full chunk, its digest is recorded, the offset advances by one chunk length and the
        // buffer is reused from position 0.
        if (newCount >= 4194304) {
            byte[][] chunks = {chunk};
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            for (int index = 0; index < 1; index++) {
                messageDigest.update(chunks[index], 0, newCount);
            }
            this.chunkInfoList.add(new ChunkInfo(this.validBytesInChunk, this.currentOffSet, messageDigest.digest()));
            this.currentOffSet += 4194304;
            this.validBytesInChunk = 0;
        }
    }

    @Override
    public final int read() throws IOException {
        int read = this.in.read();
        // End of stream (-1) is passed through without touching the chunk state.
        if (read < 0 || read > 255) {
            return read;
        }
        try {
            insertByteIntoChunk((byte) read);
            return read;
        } catch (NoSuchAlgorithmException e) {
            Object[] args = new Object[0];
            Timber.Forest.e(e, "Cant get hash of chunk SHA-256 is not supported", args);
            throw new IOException("Hash of chunk can not be calculated", e);
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        // At end of stream super.read returns -1, so the loop does not run; only the bytes
        // actually delivered, starting at offset, are hashed.
        int read = super.read(buffer, offset, length);
        for (int index = 0; index < read; index++) {
            try {
                insertByteIntoChunk(buffer[offset + index]);
            } catch (NoSuchAlgorithmException e) {
                Object[] args = new Object[0];
                Timber.Forest.e(e, "Cant get hash of chunk SHA-256 is not supported", args);
                throw new IOException("Hash of chunk can not be calculated", e);
            }
        }
        return read;
    }
}
