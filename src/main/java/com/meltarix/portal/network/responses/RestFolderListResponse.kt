/*
 * Holds a folder list; JsonAlias also lets the JSON key folder fill it.
 */
package com.meltarix.portal.network.responses

import com.fasterxml.jackson.annotation.JsonAlias

data class RestFolderListResponse(@param:JsonAlias("folder") @field:JsonAlias("folder") val folders: List<RestFolderResponse>)
