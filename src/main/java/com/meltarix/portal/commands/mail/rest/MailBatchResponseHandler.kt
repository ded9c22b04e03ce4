/*
 * Parses a JSON batch response keyed by request ID into relative mail paths grouped by the status
 * each entry reported.
 */
package com.meltarix.portal.commands.mail.rest

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper

import okhttp3.ResponseBody

internal object MailBatchResponseHandler {

    @Suppress("BwdBlocksNestingFunctionRule")
    fun handleResponseBody(responseBody: ResponseBody): Map<Int, List<String>> {
        val mapper = ObjectMapper()
        // The key of this map is a request ID
        val responseMap: Map<String, MailBatchResponseObject> = mapper
            .readValue(responseBody.byteStream(), object : TypeReference<Map<String, MailBatchResponseObject>>() {})
        // Each entry becomes status paired with "../../Mail/" plus its key; for example, {"a":
        // status 200, "b": status 404} yields {200: ["../../Mail/a"], 404: ["../../Mail/b"]}.
        return responseMap.entries.map { entry ->
            entry.value.status to "../../Mail/" + entry.key
        }.groupBy { pair ->
            pair.first
        }.mapValues { mapEntry ->
            mapEntry.value.map { pair ->
                pair.second
            }
        }
    }
}
