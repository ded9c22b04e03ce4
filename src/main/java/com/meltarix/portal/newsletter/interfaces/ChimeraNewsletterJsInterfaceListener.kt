/*
 * Bridges the web page's JavaScript calls to three native interfaces: Authentication,
 * MailNavigation and Tracking. Each is built once for one account and replies through callbacks
 * that post messages back into the same WebView. The native list is advertised to the page, and
 * the name and version pairs the page picks are recorded. Each callMethod is routed by interface
 * name, while opening mail details is delegated to the UI's MailNavigationCallback.
 */
package com.meltarix.portal.newsletter.interfaces

import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.webkit.WebView
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider
import com.meltarix.portal.chimera.BaseChimeraJsInterface
import com.meltarix.portal.chimera.CallMethodJsInterface
import com.meltarix.portal.chimera.model.Message
import com.meltarix.portal.chimera.model.request.InterfaceModel
import com.meltarix.portal.newsletter.NewsletterWebViewModuleAdapter
import com.meltarix.portal.newsletter.tracking.NewsletterTracker
import java.io.IOException

class ChimeraNewsletterJsInterfaceListener(
    webView: WebView,
    accountId: Long,
    private val newsletterWebViewModuleAdapter: NewsletterWebViewModuleAdapter,
    uiMailNavigationCallback: MailNavigationCallback,
    userAgentIdProvider: UserAgentIdProvider,
    newsletterOriginTracker: NewsletterTracker.OriginTracker
) :
    BaseChimeraJsInterface.JSInterfaceListener(webView) {

    /**
     * Every callback funnels into postMessageJsCall, so all three interfaces reply through one
     * channel.
     */
    private val authCallback = object : AuthInterface.Callback {
        override fun sendResponse(responseMessage: Message) {
            postMessageJsCall(responseMessage)
        }
    }

    private val mailNavigationCallback = object : MailNavigationInterface.Callback {
        override fun openMailDetails(messageId: String, onEmailMetadataLoaded: (String?) -> Unit) {
            // The UI later hands back a UUID or null through onEmailMetadataLoaded.
            // MailNavigationInterface turns that into a resolve or a reject.
            uiMailNavigationCallback.openMailDetails(messageId, onEmailMetadataLoaded)
        }

        override fun sendResponse(responseMessage: Message) {
            postMessageJsCall(responseMessage)
        }
    }

    private val trackingCallback = object : TrackingInterface.Callback {
        override fun sendResponse(responseMessage: Message) {
            postMessageJsCall(responseMessage)
        }
    }

    /**
     * Lookups take the first entry whose name matches, so adding an entry with an existing name
     * would leave it unreachable.
     */
    private val supportedInterfaceList: List<CallMethodJsInterface> = listOf(
        AuthInterface(authCallback, accountId, newsletterWebViewModuleAdapter),
        MailNavigationInterface(mailNavigationCallback),
        TrackingInterface(
            trackingCallback, accountId, newsletterWebViewModuleAdapter, userAgentIdProvider,
            newsletterOriginTracker
        )
    )

    /**
     * Only setupValidatedInterfacesByWebApp fills this list. callMethod searches
     * supportedInterfaceList instead, so routing does not depend on what the page chose.
     */
    private val resultedInterfaceList: MutableList<CallMethodJsInterface> = mutableListOf()

    override fun getSupportedByNativeAppInterfaces(): List<InterfaceModel> =
        supportedInterfaceList.map { InterfaceModel(it.name, it.version) }

    /**
     * Returns an empty list whatever the page sends.
     */
    override fun validateWebInterface(interfaces: List<InterfaceModel>): List<InterfaceModel> = listOf()

    override fun setupValidatedInterfacesByWebApp(interfaces: List<InterfaceModel>) {
        // Pairs without an exact name and version match are skipped. A pair repeated in the input
        // is added again, so duplicates can accumulate.
        interfaces.forEach { interfaceModel ->
            val selectedItem =
                supportedInterfaceList.firstOrNull { it.name == interfaceModel.name && it.version == interfaceModel.version }
            selectedItem?.let { resultedInterfaceList.add(it) }
        }
    }

    @Throws(
        IllegalArgumentException::class,
        AuthenticatorException::class,
        OperationCanceledException::class,
        AccountUnavailableException::class,
        IOException::class
    )
    override fun callMethod(id: String, interfaceName: String, methodName: String, parameters: Map<String, Any>) {
        // Matches by name only and ignores the version. An unknown name throws, so for example
        // "Calendar" gives "We do not support Calendar interface".
        val foundInterface = supportedInterfaceList.firstOrNull { it.name == interfaceName }
            ?: throw IllegalArgumentException("We do not support $interfaceName interface")
        foundInterface.callMethod(id, methodName, parameters)
    }

    override fun submitExceptionToSentry(throwable: Throwable) {
        newsletterWebViewModuleAdapter.submitExceptionToSentry(throwable)
    }

    /**
     * Whether the page gets a resolve or a reject depends on the value passed to
     * onEmailMetadataLoaded: non-null resolves, null rejects.
     */
    interface MailNavigationCallback {
        fun openMailDetails(mailUuid: String, onEmailMetadataLoaded: (String?) -> Unit)
    }
}
