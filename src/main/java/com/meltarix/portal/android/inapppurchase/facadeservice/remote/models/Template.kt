/*
 * Lists the page layouts a remote payload can pick; Jackson maps each constant to and from its
 * JSON string, and getTemplateById maps the same strings by hand.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models

import com.fasterxml.jackson.annotation.JsonProperty

enum class Template {
    @JsonProperty("onePager")
    ONE_PAGER,

    @JsonProperty("multiLandingPage")
    MULTI_LANDING_PAGE,

    @JsonProperty("singleLandingPage")
    SINGLE_LANDING_PAGE,

    @JsonProperty("multiLandingMultiOfferPage")
    MULTI_LANDING_MULTI_OFFER_PAGE;

    companion object {
        fun getTemplateById(templateId: String) =
            when (templateId) {
                "onePager" -> ONE_PAGER
                "singleLandingPage" -> SINGLE_LANDING_PAGE
                "multiLandingPage" -> MULTI_LANDING_PAGE
                "multiLandingMultiOfferPage" -> MULTI_LANDING_MULTI_OFFER_PAGE
                else -> error("Not supported template: $templateId")
            }
    }
}
