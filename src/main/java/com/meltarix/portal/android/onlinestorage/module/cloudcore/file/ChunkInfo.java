/*
 * Immutable-style record of one hashed chunk: its byte count, its starting offset in the stream
 * and its SHA-256 digest. Equality and hash code are value-based, and they compare the digest by
 * content.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.file;

import java.io.Serializable;
import java.util.Arrays;

public final class ChunkInfo implements Serializable {
    public final byte[] sha256;
    public final int size;
    public final long offset;

    public ChunkInfo(int size, long offset, byte[] sha256) {
        this.size = size;
        this.offset = offset;
        // The digest is cloned so that later changes to the caller's array do not alter this
        // record.
        this.sha256 = sha256.clone();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ChunkInfo)) {
            return false;
        }
        ChunkInfo chunkInfo = (ChunkInfo) obj;
        return this.size == chunkInfo.size && this.offset == chunkInfo.offset && Arrays.equals(this.sha256, chunkInfo.sha256);
    }

    @Override
    public final int hashCode() {
        // Combines size and offset with the usual 31 multiplier and then adds the array content
        // hash, which stays consistent with equals.
        return Arrays.hashCode(this.sha256) + (this.size * 31 + Long.hashCode(this.offset)) * 31;
    }

    @Override
    public final String toString() {
        Integer sizeValue = Integer.valueOf(this.size);
        Long offsetValue = Long.valueOf(this.offset);
        byte[] hash = this.sha256;
        Object[] values = {sizeValue, offsetValue, hash};
        // Field labels are split from a fixed string and paired by index with values, so both
        // arrays must keep the same order; the digest prints with the array's default Object text,
        // not as hex.
        String[] split = "size;offset;sha256".length() == 0 ? new String[0] : "size;offset;sha256".split(";");
        StringBuilder sb = new StringBuilder("ChunkInfo[");
        for (int i = 0; i < split.length; i++) {
            sb.append(split[i]);
            sb.append("=");
            sb.append(values[i]);
            if (i != split.length - 1) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
