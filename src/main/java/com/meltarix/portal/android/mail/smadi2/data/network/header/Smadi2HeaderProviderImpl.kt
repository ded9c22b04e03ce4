/*
 * Builds a comma-separated Accept value of ad response media types, asking the module adapter for
 * each screen URI whether the UCL variants are included.
 */
package com.meltarix.portal.android.mail.smadi2.data.network.header

import com.meltarix.portal.android.mail.smadi2.Smadi2ModuleAdapter

class Smadi2HeaderProviderImpl(
    private val moduleAdapter: Smadi2ModuleAdapter
) {

    suspend fun acceptType(screenUri: String): String =
        mutableListOf<String>().apply {
            // When true, the two UCL types come before the two plain ones, giving four entries;
            // otherwise there are only two.
            if (moduleAdapter.isRequestUclCapable(screenUri)) {
                add("application/vnd.1and1.mms.ucl-inboxadresponse-v1+json")
                add("application/vnd.1and1.mms.ucl-adplacementresponse-v1+json")
            }
            add("application/vnd.1and1.mms.inboxadresponse-v1+json")
            add("application/vnd.1and1.mms.adplacementresponse-v1+json")
        }.joinToString(", ")
}
