/*
 * Turns a multi-landing-page JSON response into domain content: Jackson binds it to
 * MultiLandingPageDTO, then MultiLandingPageContent.createFrom builds the ContentBase that callers
 * get back.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.parser

import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.base.ContentBase
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception.MalformedResponseBody
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.MultiLandingPageContent
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.MultiLandingPageDTO

internal class MultiLandingPageParser : BaseParser() {
    override fun parse(objectMapper: ObjectMapper, responseJson: String): ContentBase {
        // Binding runs before the try, so any exception readValue throws reaches the caller as it
        // is and is never wrapped here.
        val dto = objectMapper.readValue(responseJson, MultiLandingPageDTO::class.java)
        return try {
            MultiLandingPageContent.createFrom(dto)
        } catch (illegalArgumentException: IllegalArgumentException) {
            // An IllegalArgumentException from building the domain model is rethrown as
            // MalformedResponseBody, with the original kept as its cause.
            throw MalformedResponseBody(illegalArgumentException, "Response body was invalid")
        }
    }
}
