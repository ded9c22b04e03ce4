/*
 * Reads the templateId field of a backend response and hands the whole JSON to the parser for that
 * template, with one configured ObjectMapper shared by every call.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.parser

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.base.ContentBase
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.Template

class TemplateParser {

    /**
     * The Kotlin module lets Jackson bind through the DTOs' Kotlin constructors and their
     * defaults, and unknown JSON fields are skipped instead of failing the binding.
     */
    @JvmField
    val objectMapper: ObjectMapper = ObjectMapper().apply {
        registerKotlinModule()
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }

    internal fun parseTemplate(responseJson: String): ContentBase {
        // The JSON is read twice: here only as a tree to get the id, then in full by the chosen
        // parser.
        val templateStringId = objectMapper.readTree(responseJson).get("templateId").asText()
        // Pick the parser matching the template announced in the response
        val parser: BaseParser = when (Template.getTemplateById(templateStringId)) {
            // These three templates share one parser because they all bind to MultiLandingPageDTO.
            Template.MULTI_LANDING_PAGE,
            Template.MULTI_LANDING_MULTI_OFFER_PAGE,
            Template.SINGLE_LANDING_PAGE -> MultiLandingPageParser()
            // The when has no else branch, so a new Template constant needs its own branch here
            // before this compiles.
            Template.ONE_PAGER -> OnePagerParser()
        }
        return parser.parse(objectMapper, responseJson)
    }
}
