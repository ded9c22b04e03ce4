/*
 * Result of the latest-creation-date search. The not-modified and empty variants carry only the
 * eTag, while a timeline result also carries the first resource and the hit count.
 */
package com.meltarix.portal.android.onlinestorage.search

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

sealed class SearchResponseLatestCreationDate {

    class NotModifiedResponse(val eTag: String?) :
        SearchResponseLatestCreationDate()

    class EmptyResponse(val eTag: String?) :
        SearchResponseLatestCreationDate()
    class TimelineResponse(
        val eTag: String?,
        val newestResource: Resource,
        val hitCount: Int
    ) : SearchResponseLatestCreationDate()
}
