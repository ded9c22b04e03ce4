package com.meltarix.portal.android.mail.mailsync.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Top-level JSON wrapper whose folders list holds the root folder nodes.
 */
data class FoldersResponse(
    @JsonProperty("folders") val folders: List<Folders>
)
