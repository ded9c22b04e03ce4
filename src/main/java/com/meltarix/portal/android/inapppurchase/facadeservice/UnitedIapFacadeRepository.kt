/*
 * Fetches a campaign template from the facade backend and turns it into a ContentBase for the UI.
 * getContentV3 builds the request from the base name, the injected brand channel, the offer SKUs
 * and the device language, then calls IAPFacadeService. Failed HTTP statuses are mapped to domain
 * exceptions, and a successful body is handed as a string to TemplateParser. The singleton keeps
 * only its injected collaborators, so calls share no mutable state.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice

import com.fasterxml.jackson.databind.DatabindException
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.base.ContentBase
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception.ExternalServiceError
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception.FacadeNotFound
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception.InternalServerError
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception.InvalidLocale
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception.InvalidParams
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception.MalformedResponseBody
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception.UnknownError
import com.meltarix.portal.android.inapppurchase.facadeservice.parser.TemplateParser
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.IAPFSAppBrand
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.IAPFacadeService
import com.meltarix.portal.android.inapppurchase.helper.FacadeLanguageHelper
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The in-app-purchase facade service repository.
 */
@Singleton
internal class UnitedIapFacadeRepository @Inject constructor(
    private val iapFacadeService: IAPFacadeService,
    private val appBrand: IAPFSAppBrand,
    @Suppress("UNUSED_PARAMETER") helper: FacadeLanguageHelper,
    private val templateParser: TemplateParser,
    @Suppress("UNUSED_PARAMETER") entryPointVersionProvider: EntryPointVersionProvider,
) : IAPFacadeRepository {
    override suspend fun getContentV3(
        baseName: String,
        entryPoint: String,
        offerSkus: List<String>,
    ): ContentBase {
        // The service receives the base name with "_t1" appended, so "premium" is sent as
        // "premium_t1".
        val skuId = baseName + "_t1"
        val channel = appBrand.value
        // All SKUs go in one comma-separated value, so ["a", "b"] becomes "a,b" and an empty list
        // becomes an empty string.
        val skuList = offerSkus.joinToString(separator = ",")
        // The language is read through the helper's static call on every request rather than
        // through the injected instance.
        val lang = FacadeLanguageHelper.getDeviceLanguage()

        // Only DatabindException is rewrapped as MalformedResponseBody; any other exception from
        // the call propagates unchanged.
        val response = try {
            iapFacadeService.getTemplateV3(
                entryPoint = entryPoint,
                baseName = skuId,
                funnel = channel,
                sku = skuList,
                forceLang = lang,
            )
        } catch (e: DatabindException) {
            throw MalformedResponseBody(
                throwable = e,
                errorMessage = "Error parsing response: ${e.message}",
            )
        }

        // OkHttp treats only codes 200 to 299 as successful, so any other status throws here
        // before the body is read.
        if (!response.raw().isSuccessful) {
            val statusCode = response.raw().code
            val statusMessage = response.raw().message

            // Each known status maps to its own exception type, with the server's status message
            // put in front of a fixed explanation. For example, a 404 yields FacadeNotFound, and
            // an unlisted code such as 503 falls to UnknownError.
            throw when (statusCode) {
                406 -> InvalidLocale(statusMessage + " " + "Not Acceptable. The Accept-Language header is either invalid or missing.")
                400 -> InvalidParams(statusMessage + " " + "Invalid parameters. Validation failed for one of the requesting parameters.")
                404 -> FacadeNotFound(
                    statusMessage + "\n        Not Found. Requested campaign (entry point) was not found for various reasons:" +
                        "\n        - campaign not found in MaMMI" +
                        "\n        - campaign document not found in Hippo" +
                        "\n        - no offers left after filtering by sellable SKUs\n    ",
                )

                502 -> ExternalServiceError(statusMessage + " " + "A request to an external service could not be performed.")
                500 -> InternalServerError(statusMessage + " " + "Internal service error. Unpredictable state within the artefact.")
                else -> UnknownError(statusMessage + " " + "Unknown error")
            }
        }

        // A successful status with no body is still treated as malformed, with a null
        // errorMessage.
        val responseBody = response.body()
            ?: throw MalformedResponseBody(
                throwable = IllegalArgumentException("Response body was null"),
                errorMessage = null,
            )
        return templateParser.parseTemplate(responseBody.string())
    }

    private companion object {
        @Suppress("UNUSED_VARIABLE", "unused")
        private val supportedLanguages = FacadeLanguageHelper.SUPPORTED_LANGUAGES
    }
}
