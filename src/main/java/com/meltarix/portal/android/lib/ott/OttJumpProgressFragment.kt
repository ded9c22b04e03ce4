/*
 * Shows a non-cancelable progress dialog while it fetches a one-time token in the background, then
 * opens a jump URL carrying that token in a browser. onCreate reads the arguments that newInstance
 * packed and stores the dialog resources that onCreateDialog reads later. It then starts an Rx
 * chain that, on an IO thread, gets an access token, sends an OttRequest through a client that
 * does not follow redirects, and pulls the ott parameter out of the returned URL. The token is put
 * into the jump URL, and on the main thread the browser is launched and the dialog dismissed; any
 * failure shows a toast and dismisses. onDestroy disposes the chain.
 */
package com.meltarix.portal.android.lib.ott

import android.accounts.Account
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment

import okhttp3.OkHttpClient

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.android.loginlogic.R
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import com.meltarix.portal.android.lib.rest.RequestsInterceptor

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers

import timber.log.Timber

/**
 * Shows a progress dialog while a one-time token is requested and then opens the jump URL with that token
 * in a browser.
 */
internal class OttJumpProgressFragment : DialogFragment() {

    /**
     * Holds the running token request so onDestroy can cancel it; it stays null when onCreate
     * returns early.
     */
    private var disposable: Disposable? = null

    /**
     * The title, message and theme resources are copied from the arguments in onCreate, which runs
     * before onCreateDialog reads them.
     */
    @StringRes
    private var titleRes: Int = 0

    @StringRes
    private var textRes: Int = 0

    @StyleRes
    private var themeRes: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = requireArguments()
        val account = args.getParcelable<Account>(ARG_ACCOUNT)
        val brand: Int = args.getInt(ARG_BRAND, NO_BRAND)
        val ottJump = args.getParcelable<OttJump>(ARG_JUMP)
        val loginUrl = args.getString(ARG_LOGIN_URL)
        val chromeTabColor = args.getInt(ARG_CHROME_TAB_COLOR)

        titleRes = args.getInt(ARG_TITLE_RES)
        textRes = args.getInt(ARG_TEXT_RES)
        themeRes = args.getInt(ARG_THEME_RES)
        // Account, jump, login URL and brand are all required, and a missing brand reads as
        // NO_BRAND; otherwise the fragment shows the error toast and closes without starting any
        // request.
        if (account == null || ottJump == null || loginUrl == null || brand == NO_BRAND) {
            showError()
            if (isAdded) {
                dismissAllowingStateLoss()
            }
            return
        }
        // Without a host activity the method stops here, with no request started and without
        // dismissing.
        val hostActivity = activity ?: return

        // Redirects are not followed so that the token can be read from the redirect location
        val ottClient = OkHttpClient().newBuilder().apply {
            addInterceptor(RequestsInterceptor(hostActivity))
            followRedirects(false)
        }.build().let {
            OttClient(it, Dispatchers.IO)
        }
        val tokenProvider = OneTimeTokenProvider(ottClient)
        val accessTokenProvider = AccessTokenProvider(AccountManager.get(requireContext()), account, Dispatchers.IO)
        // Both blocking calls run on an IO thread because of subscribeOn, and anything thrown
        // here, including the missing-token case, ends in the error callback below.
        disposable = Observable.fromCallable {
            val accessToken = accessTokenProvider.getOttAccessTokenBlocking(ottJump.scope)
            val request = OttRequest(
                accessToken = accessToken,
                serviceId = ottJump.serviceId,
                loginUrl = loginUrl,
                brand = brand,
            )
            // The token is the ott query parameter of the URL the provider returns, e.g. a
            // returned URL ending in ?ott=abc yields abc.
            val token = Uri.parse(tokenProvider.provideOttUrlBlocking(request)).getQueryParameter(PARAM_OTT)
            if (token.isNullOrEmpty()) {
                Timber.e("OTT request failed: token not provided")
                throw OttInvalidSuccessUrl("Url doesn't contain token", OttError.INVALID_SUCCESS_URL)
            }
            token
        }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                val jumpUrl = ottJump.jumpUrl.toUri()
                val variant = ottJump.variant
                val campaign = ottJump.campaign

                val sb = Uri.Builder()
                sb.path(jumpUrl.path)
                sb.scheme(jumpUrl.scheme)
                sb.authority(jumpUrl.authority)
                sb.encodedQuery("ott=" + jumpUrl.getQueryParameter(PARAM_OTT))

                val spfgotoParam = jumpUrl.getQueryParameter(PARAM_SPFGOTO)

                if (spfgotoParam != null) {
                    @Suppress("SpreadOperator", "ArgumentListWrapping")
                    sb.appendQueryParameter(
                        PARAM_SPFGOTO,
                        OttJump.appendCampaignAndVariant(campaign, variant, spfgotoParam),
                    )
                    sb.build().toString()
                } else {
                    // Without spfgoto, the whole jump URL string goes through
                    // appendCampaignAndVariant before the placeholder is replaced.
                    OttJump.appendCampaignAndVariant(campaign, variant, jumpUrl.toString())
                }
                    .replace(OTT_PLACEHOLDER, it)
                    .toUri()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ jumpUri ->
                val browserIntent = Intent(Intent.ACTION_VIEW, jumpUri)
                try {
                    val context = context
                    // The fragment may have been detached while the request ran, so the launch
                    // needs both a context and an attached state; otherwise the error toast is
                    // shown.
                    if (context != null && isAdded) {
                        val bundle = Bundle()
                        // The session extra is added with a null value because its presence marks
                        // the intent as a Custom Tabs launch, which then uses the toolbar color
                        // passed to newInstance.
                        bundle.putString(androidx.browser.customtabs.CustomTabsIntent.EXTRA_SESSION, null)
                        bundle.putInt(androidx.browser.customtabs.CustomTabsIntent.EXTRA_TOOLBAR_COLOR, chromeTabColor)
                        browserIntent.putExtras(bundle)
                        context.startActivity(browserIntent)
                    } else {
                        showError()
                    }
                } catch (e: ActivityNotFoundException) {
                    Timber.w(e, "Could not find browser to open link")
                    showError()
                }

                // The dialog is dismissed whether or not the browser opened, and
                // dismissAllowingStateLoss avoids a crash if state has already been saved.
                if (isAdded) {
                    dismissAllowingStateLoss()
                }
            }, {
                // The error path gives the same toast and dismissal as the launch failures above,
                // and also logs the cause.
                showError()
                if (isAdded) {
                    dismissAllowingStateLoss()
                }
                Timber.e(it, "Error while creating a jump.")
            })
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(activity)
        val layout = inflater.inflate(R.layout.progressbar_with_text_right, null)

        // setCancelable(false) on the builder and setCanceledOnTouchOutside(false) keep the dialog
        // up until the chain dismisses it.
        val builder = MaterialAlertDialogBuilder(requireActivity(), themeRes).apply {
            setTitle(titleRes)
            layout.requireViewById<TextView>(R.id.txtMessage).setText(textRes)
            setView(layout)
            setCancelable(false)
        }
        return builder.create().apply {
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing keeps the callbacks from running against a destroyed fragment; the null-safe
        // calls cover the early returns in onCreate, where nothing was subscribed.
        if (disposable?.isDisposed == false) {
            disposable?.dispose()
        }
    }

    private fun showError() {
        Toast.makeText(context, R.string.error_ott_jump, Toast.LENGTH_LONG).show()
    }

    companion object {

        private const val ARG_ACCOUNT = "account"
        private const val ARG_BRAND = "brand"
        private const val ARG_JUMP = "ottJump"
        private const val ARG_TITLE_RES = "titleRes"
        private const val ARG_TEXT_RES = "textRes"
        private const val ARG_THEME_RES = "theme"
        private const val ARG_LOGIN_URL = "loginUrl"
        private const val ARG_CHROME_TAB_COLOR = "chromeTabColor"

        /**
         * Used as the default for a missing brand argument, so a caller passing 4 is rejected the
         * same way.
         */
        private const val NO_BRAND = 4

        private const val PARAM_OTT = "ott"
        private const val PARAM_SPFGOTO = "spfgoto"
        /**
         * Every occurrence of this text in the built jump URL is replaced by the fetched token.
         */
        private const val OTT_PLACEHOLDER = "<OTT>"

        /**
         * Packs all inputs into the arguments bundle, so they survive fragment recreation and are
         * read back under the same keys in onCreate.
         */
        fun newInstance(
            account: Account,
            brand: Int,
            ottJump: OttJump,
            loginUrl: String,
            @ColorInt chromeTabColor: Int,
            @StringRes titleRes: Int,
            @StringRes textRes: Int,
            @StyleRes themeRes: Int,
        ): OttJumpProgressFragment {
            val args = Bundle(9)
            args.putParcelable(ARG_ACCOUNT, account)
            args.putInt(ARG_BRAND, brand)
            args.putParcelable(ARG_JUMP, ottJump)
            args.putString(ARG_LOGIN_URL, loginUrl)
            args.putInt(ARG_CHROME_TAB_COLOR, chromeTabColor)
            args.putInt(ARG_TITLE_RES, titleRes)
            args.putInt(ARG_TEXT_RES, textRes)
            args.putInt(ARG_THEME_RES, themeRes)
            val fragment = OttJumpProgressFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
