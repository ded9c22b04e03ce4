/*
 * One folder node from the folder JSON, with quota, attributes and links; the "folders" field
 * nests further Folders, so nodes form a tree.
 */
package com.meltarix.portal.android.mail.mailsync.data

import com.fasterxml.jackson.annotation.JsonProperty

data class Folders(
    @JsonProperty("folderIdentifier") var folderIdentifier: String?,
    @JsonProperty("virtualFolderIdentifier") var virtualFolderIdentifier: String?,
    @JsonProperty("quota") var quota: Quota,
    @JsonProperty("attribute") var attribute: Attribute,
    @JsonProperty("_links") var links: Links?,
    @JsonProperty("folders") var subFolders: List<Folders>?
)
