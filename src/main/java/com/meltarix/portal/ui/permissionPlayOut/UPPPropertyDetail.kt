/*
 * Jackson-bound property details in which every field defaults to null, so missing keys stay null
 * and unknown keys are ignored.
 */
package com.meltarix.portal.ui.permissionPlayOut

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class UPPPropertyDetail(
        val name: String? = null,
        val folderIdentifier: String? = null,
        val virtualFolderIdentifier: String? = null,
        val folderType: String? = null
)
