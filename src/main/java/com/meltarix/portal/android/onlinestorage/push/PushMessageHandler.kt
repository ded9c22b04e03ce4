/*
 * Parses the JSON in an Intent's "cloudData" extra into a CloudEventData. When its data type is
 * the writable-share type, it converts the nested data node into a WritableShareChangedData and
 * hands that to WritableSharePushDataHandler. handlePushMessage is the entry point and
 * handleCloudEventData is the second stage. A missing or empty extra, unparsable JSON or a null
 * data node is logged and reported as a handled crash rather than thrown.
 */
package com.meltarix.portal.android.onlinestorage.push

import android.content.Intent
import androidx.annotation.VisibleForTesting
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.kotlinModule
import com.meltarix.portal.android.lib.json.SafeObjectMapper
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import java.io.IOException
import timber.log.Timber

/**
 * Handle the payload of push messages (messages included in the "cloudData" tag of the push message).
 */
class PushMessageHandler internal constructor(private val writableSharePushDataHandler: WritableSharePushDataHandler) {

    /**
     * One mapper serves both parsing stages; the Kotlin module lets Jackson build Kotlin data
     * classes such as WritableShareChangedData through their constructors.
     */
    private val objectMapper: ObjectMapper = SafeObjectMapper().registerModule(kotlinModule())

    @VisibleForTesting
    internal fun handleCloudEventData(cloudEventData: CloudEventData) {
        // Any other data type is ignored, with no log or report.
        if (cloudEventData.dataType == DATA_TYPE_WRITABLE_SHARE) {
            val osServiceId = cloudEventData.osServiceId
            val shareChangedData: JsonNode? = cloudEventData.data
            if (shareChangedData != null) {
                try {
                    // Jackson's processing exceptions extend IOException, so a malformed or
                    // mistyped node lands in the catch below.
                    val writableShareChangedData =
                        objectMapper.treeToValue(shareChangedData, WritableShareChangedData::class.java)

                    writableSharePushDataHandler.handleWritableShareChangedData(osServiceId, writableShareChangedData)
                } catch (e: IOException) {
                    Timber.e(e, "Failed to parse the writable share data %s", shareChangedData)
                    CrashInfo.submitHandledCrash("Writable share data parse IOE", e)
                }
            } else {
                Timber.e("Writable share change data is null")
                CrashInfo.submitHandledCrash(
                    "Empty writable share data",
                    IllegalArgumentException("Received an empty writable share data")
                )
            }
        }
    }

    fun handlePushMessage(intent: Intent) {
        val cloudData = intent.getStringExtra("cloudData")
        // Null and "" both take the reporting branch; a whitespace-only string reaches the parser
        // and fails there instead.
        if (cloudData != null && cloudData.isNotEmpty()) {
            try {
                val cloudEventData = objectMapper.readValue(cloudData, CloudEventData::class.java)
                handleCloudEventData(cloudEventData)
            } catch (e: IOException) {
                Timber.e(e, "Failed to parse the push message: %s", cloudData)
                CrashInfo.submitHandledCrash("Push message parse IOE", e)
            }
        } else {
            Timber.e("Received an empty push message")
            CrashInfo.submitHandledCrash(
                "Empty push message",
                IllegalArgumentException("Received an empty push message")
            )
        }
    }

    companion object {
        private const val DATA_TYPE_WRITABLE_SHARE = "WRITABLE_SHARE"
    }
}
