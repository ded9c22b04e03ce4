package com.meltarix.portal.android.onlinestorage.transfer.network

import com.fasterxml.jackson.annotation.JsonProperty

/** Completes a chunked upload with the file's cdash64 hash and its size in bytes. */
class FinishRequest(
    @JsonProperty("cdash64") val cDash64: String,
    @JsonProperty("size") val size: String,
)
