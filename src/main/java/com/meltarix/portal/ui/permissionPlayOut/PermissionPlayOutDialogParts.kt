package com.meltarix.portal.ui.permissionPlayOut

import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.kotlinModule
import com.meltarix.portal.mail.maillist.view.FragmentsSharedViewModel.ExternalOneInboxActivationSource
import com.meltarix.portal.mail.maillist.view.FragmentsSharedViewModel.ExternalOneInboxActivationState
import timber.log.Timber

/** The layer's close button: once enabled, it closes the layer and tells the use case. */
class PermissionPlayOutDialogFragmentLambda2(
    private val fragment: PermissionPlayOutDialogFragment,
    private val button: ImageButton,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (button.isClickable) {
            fragment.removeFromFragmentManager(notifyListener = true)
        }
    }
}

/** Counts down the close button's delay, then enables the button. */
class InitCloseButtonCounter(
    millis: Long,
    private val fragment: PermissionPlayOutDialogFragment,
) : CountDownTimer(millis, TICK_MILLIS) {
    override fun onTick(millisUntilFinished: Long) {
        fragment.closeButtonDelayLeft = millisUntilFinished
    }

    override fun onFinish() {
        fragment.closeButtonDelayLeft = 0L
        fragment.closeButtonView.isClickable = true
        fragment.closeButtonView.alpha = 1f
    }
}

/** In forced mode the layer must show within its show duration; otherwise it is given up. */
class InitDurationSinceInitTimeOutCounter(
    millis: Long,
    private val fragment: PermissionPlayOutDialogFragment,
) : CountDownTimer(millis, TICK_MILLIS) {
    override fun onTick(millisUntilFinished: Long) {
        fragment.untilShowTimeLeft = millisUntilFinished
    }

    override fun onFinish() {
        if (fragment.mainView?.visibility != View.VISIBLE) {
            Timber.w("PPP did not show in time")
            fragment.hidePPPForceModeBlockingProgress()
            fragment.removeFromFragmentManager(resetTimers = true)
        }
    }
}

/** The layer's access token expires after this time, so the layer closes then. */
class InitShowTimeoutCounter(
    millis: Long,
    private val fragment: PermissionPlayOutDialogFragment,
) : CountDownTimer(millis, TICK_MILLIS) {
    override fun onTick(millisUntilFinished: Long) {
        fragment.showTimeLeft = millisUntilFinished
    }

    override fun onFinish() {
        fragment.removeFromFragmentManager(resetTimers = true)
    }
}

/** The layer's page opens no windows of its own. */
class InitWebViewChromeClient : WebChromeClient()

/**
 * The landing page stays in the layer; links to other hosts open in the browser. A failed
 * landing page closes the layer.
 */
class InitWebViewClient(
    private val pppSettings: PPPSettings,
    private val fragment: PermissionPlayOutDialogFragment,
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url
        if (url.host == Uri.parse(pppSettings.url).host) {
            return false
        }
        fragment.startActivity(Intent(Intent.ACTION_VIEW, url))
        return true
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) {
            Timber.w("PPP page could not be loaded: %s", error.description)
            fragment.hidePPPForceModeBlockingProgress()
            fragment.removeFromFragmentManager()
        }
    }
}

/**
 * The page's show and close calls arrive on a WebView thread and are run on the main thread. A
 * layer shown again after recreation (record) is not counted as a new showing.
 */
class CreatePermissionPlayOutWebInterface(
    override val fragment: PermissionPlayOutDialogFragment,
    private val record: Boolean,
) : WebInterfaceListener {
    override fun showWebViewActions() {
        fragment.activity?.runOnUiThread {
            if (!fragment.isAdded) return@runOnUiThread
            fragment.mainView?.visibility = View.VISIBLE
            fragment.fragmentsSharedViewModel.onPPPVisible()
            fragment.hidePPPForceModeBlockingProgress()
            fragment.maxDurationSinceInitTimeCounter?.cancel()
            fragment.closeButtonCounter?.start()
            if (!record) {
                fragment.permissionPlayOutHelper.setLastShown(fragment.accountId.uuid, null)
                fragment.permissionPlayOutHelper.trackTimings()
            }
        }
    }

    override fun closeWebViewActions() {
        fragment.activity?.runOnUiThread {
            fragment.removeFromFragmentManager(notifyListener = true)
        }
    }
}

/** The page's OneInbox switch, as onDataChanged reports it. */
private const val ONE_INBOX_PROPERTY = "oneinbox"

/** A OneInbox switched on in the layer is handed to the mail list of the layer's account. */
internal fun handleDataChanged(fragment: PermissionPlayOutDialogFragment, propertyAsJson: String) {
    val property = try {
        ObjectMapper().registerModule(kotlinModule()).readValue(propertyAsJson, UPPProperty::class.java)
    } catch (e: Exception) {
        Timber.w(e, "Unreadable PPP data change")
        return
    }
    if (property.type.equals(ONE_INBOX_PROPERTY, ignoreCase = true)) {
        fragment.fragmentsSharedViewModel.onOneInboxActivation(
            ExternalOneInboxActivationState(fragment.accountId.uuid, ExternalOneInboxActivationSource.UPP)
        )
    }
}

private const val TICK_MILLIS = 1000L
