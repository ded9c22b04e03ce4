/*
 * Lets implementing types turn themselves into JSON strings through one shared Jackson mapper.
 */
package com.meltarix.portal.android.mail.mailsync.response

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule

interface SmartActionsLoadingState {

    @Throws(JsonProcessingException::class)
    fun serialize(): String {
        return mapper.writeValueAsString(this)
    }

    companion object {
        /**
         * Built once in the companion object; the Kotlin module adds support for Kotlin classes.
         */
        val mapper: ObjectMapper = ObjectMapper().registerKotlinModule()
    }
}
