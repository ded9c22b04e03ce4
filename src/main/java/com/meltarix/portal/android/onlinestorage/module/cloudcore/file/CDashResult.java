/*
 * Serializable holder pairing a cdash string with a list of ChunkInfo entries; both references are
 * stored exactly as given.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.file;

import java.io.Serializable;
import java.util.ArrayList;

public final class CDashResult implements Serializable {
    public final String cDash64;
    public final ArrayList<ChunkInfo> chunkInfoList;

    public CDashResult(String cDash64, ArrayList<ChunkInfo> chunkInfoList) {
        this.cDash64 = cDash64;
        this.chunkInfoList = chunkInfoList;
    }
}
