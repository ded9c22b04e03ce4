package com.meltarix.portal.android.onlinestorage.transfer.network

import com.fasterxml.jackson.annotation.JsonProperty

/** The chunks of a chunked upload, keyed by their offset. */
class MaterializeRequest(@JsonProperty("chunks") val chunks: Map<String, ChunkInfo>) {

    /** One chunk's size and its SHA-256 in upper-case hex. */
    class ChunkInfo(
        @JsonProperty("size") val size: Int,
        @JsonProperty("sha256") val sha256: String,
    )
}
