/*
 * Asks a remote service for an account's content URL and maps the reply into a result. The single
 * suspend function builds a request DTO from the account's brand and country, the viewport width,
 * the window identifier, an optional forced layer and an app header. It sends the request through
 * the communicator on the injected coroutine context and turns the HTTP response into Success or
 * Failure, so failures come back as a value rather than being thrown.
 */
package com.meltarix.portal.android.mail.uppnative.data.repositories

import android.net.Uri
import com.meltarix.portal.android.lib.rest.HeaderProvider
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.commons.util.BuildInfoProvider
import com.meltarix.portal.android.mail.uppnative.data.models.Portal
import com.meltarix.portal.android.mail.uppnative.data.models.UppNativeCanvas
import com.meltarix.portal.android.mail.uppnative.data.models.UppNativeContentRequestDto
import com.meltarix.portal.android.mail.uppnative.data.models.UppNativeContentResult
import com.meltarix.portal.android.mail.uppnative.data.network.UppNativeCommunicator
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class UppNativeRepositoryImpl(
    private val uppNativeCommunicator: UppNativeCommunicator,
    buildInfoProvider: BuildInfoProvider,
    private val headerProvider: HeaderProvider,
    private val coroutineContext: CoroutineContext
) {

    suspend fun getContentUrl(
        account: Account2,
        viewportWidthPixels: Int,
        windowIdentifier: Int,
        forcedLayer: String?
    ): UppNativeContentResult = withContext(coroutineContext) {
        // A null country code becomes an empty string before the portal is chosen from brand and
        // country.
        val portal = Portal.fromBrand(account.brand.intValue, account.accountInterfaceJava.countryCodeIso.orEmpty())
        // The build type decides between the QA and the live stage
        val environment = if ("release".lowercase().contains("qa")) "qa" else "live"
        val portalLabel = portal.label
        val portalUrl = portal.url
        // Widths above 775 pixels ask for the big canvas: 800 gives "b", while exactly 775 gives
        // "s".
        val canvasSize = if (viewportWidthPixels > 775) { "b" } else { "s" }
        val requestDto = UppNativeContentRequestDto(
            windowIdentifier = windowIdentifier,
            portal = portalLabel,
            aditionStage = environment,
            aditionEnvironment = "app_and/permission",
            viewportSize = canvasSize,
            portalUrl = portalUrl,
            xuiApp = headerProvider.xuiAppHeader,
            uppLayer = forcedLayer
        )
        // Every Throwable from the request or the mapping below, including both IOExceptions
        // thrown here, is caught and returned as Failure.
        try {
            val response = uppNativeCommunicator.fetchContentUrl(account.accountId, requestDto)

            if (response.isSuccessful) {
                val responseDto = response.body()
                    ?: throw IOException("UppNative Smadi response missing body")
                val canvasValue = responseDto.canvas

                UppNativeContentResult.Success(
                    contentUri = Uri.parse(responseDto.contentURL ?: ""),
                    canvas = if (canvasValue != null) {
                        // Canvas values this app doesn't know are reported as unsupported
                        UppNativeCanvas.entries.firstOrNull { it.value == canvasValue } ?: UppNativeCanvas.Unsupported
                    } else {
                        // A response without a canvas value gets the default canvas, and complete
                        // likewise counts as true when it is absent.
                        UppNativeCanvas.DEFAULT
                    },
                    complete = responseDto.complete ?: true
                )
            } else {
                // A non-successful status, such as 404, ends up as Failure carrying that code in
                // its message.
                throw IOException("UppNative Smadi request failed with error: ${response.code()}")
            }
        } catch (networkException: Throwable) {
            UppNativeContentResult.Failure(networkException)
        }
    }
}
