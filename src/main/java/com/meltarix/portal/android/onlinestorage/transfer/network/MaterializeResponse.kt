package com.meltarix.portal.android.onlinestorage.transfer.network

import com.fasterxml.jackson.annotation.JsonProperty

/** The server's answer per chunk offset; "REGISTERED" marks a chunk it holds. */
class MaterializeResponse(@JsonProperty("result") val resultMap: Map<String, String>?)
