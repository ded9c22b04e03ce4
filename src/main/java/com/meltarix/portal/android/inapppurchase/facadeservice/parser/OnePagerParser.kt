/*
 * Maps a one-pager JSON response to OnePagerContent by way of OnePagerDTO, and reports content
 * that cannot be built as MalformedResponseBody.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.parser

import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.base.ContentBase
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception.MalformedResponseBody
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.one_pager.OnePagerContent
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.OnePagerDTO

internal class OnePagerParser : BaseParser() {
    override fun parse(objectMapper: ObjectMapper, responseJson: String): ContentBase {
        // As in the multi-landing parser, errors from readValue are thrown outside the try and
        // stay unwrapped.
        val dto = objectMapper.readValue(responseJson, OnePagerDTO::class.java)
        return try {
            // createFrom may return null; that result becomes a MalformedResponseBody with no
            // cause, so this method never returns null.
            OnePagerContent.createFrom(dto)
                ?: throw MalformedResponseBody(null, "Response body was invalid")
        } catch (illegalArgumentException: IllegalArgumentException) {
            // An argument error from createFrom is wrapped with the original exception as its
            // cause.
            throw MalformedResponseBody(illegalArgumentException, "Response body was invalid")
        }
    }
}
