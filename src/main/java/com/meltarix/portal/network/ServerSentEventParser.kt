/*
 * Reads a server-sent event stream line by line and groups the "data: " lines under the most
 * recent "event: " line. Each group goes to the emit callback. Only a group whose event name is
 * exactly success is passed through dataParser. Every other group is wrapped as Error with its raw
 * lines. A group is emitted when the next event line arrives or the stream ends. Blank lines and
 * lines with other prefixes are ignored.
 */
package com.meltarix.portal.network

import java.io.BufferedReader

/*
 * Parse SSE events
 */
class ServerSentEventParser<T>(val dataParser: (dataLines: List<String>) -> T) {

    companion object {
        private const val SUCCESS_EVENT = "success"

        private const val EVENT_PREFIX = "event: "
        private const val DATA_PREFIX = "data: "

        private val dataEventPrefixLength = DATA_PREFIX.length
        private val successEventPrefixLength = EVENT_PREFIX.length
    }

    sealed interface Event<out T> {

        data class Success<T>(val data: T) : Event<T>

        data class Error(val dataLines: List<String>) : Event<Nothing>

    }

    suspend fun emitEvent(
        data: List<String>,
        isSuccess: Boolean,
        emit: suspend (Event<T>) -> Unit
    ) {
        if (isSuccess) {
            emit(Event.Success(dataParser(data)))
        } else {
            // The parse loop clears the list right after this call, so the Error keeps a copy
            // instead.
            emit(Event.Error(data.toList()))
        }
    }

    suspend fun parse(reader: BufferedReader, emit: suspend (Event<T>) -> Unit) {
        val dataLines = mutableListOf<String>()
        // This stays false until an event line appears, so data lines that come before any event
        // line end up as an Error.
        var isSuccessEvent = false

        reader.use { bufferedReader ->
            bufferedReader.lineSequence().constrainOnce().forEach {
                when {
                    it.startsWith(EVENT_PREFIX) -> {
                        if (dataLines.isNotEmpty()) {
                            emitEvent(dataLines, isSuccessEvent, emit)
                            dataLines.clear()
                        }

                        // For example, "event: success" drops 7 characters and leaves "success",
                        // which gives true; "event: failure" or "event: success " give false.
                        isSuccessEvent = it.drop(successEventPrefixLength) == SUCCESS_EVENT
                    }
                    it.startsWith(DATA_PREFIX) -> {
                        dataLines.add(it.drop(dataEventPrefixLength))
                    }
                }
            }
        }

        // The last group has no event line after it to trigger emission, so it is flushed here.
        if (dataLines.isNotEmpty()) {
            emitEvent(dataLines, isSuccessEvent, emit)
        }
    }

}
