/*
 * Hosts a web page for an account in a WebView, opened either by an in-app intent carrying an
 * account id or by a deep link whose path picks the TAN or activation handler of the view model.
 * onCreate injects dependencies, sets up back handling and the toolbar, creates the view model,
 * configures the WebView and observes the view model's URL, progress, browser, close and error
 * LiveData. The page calls back into onReady and closeWebApp through a JavaScript bridge object.
 * Back, up, page close and errors all end in navigateBack, which rebuilds a task stack or
 * navigates up to a parent.
 */
package com.meltarix.portal.ui.post

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.MaterialToolbar
import com.mail.mobile.android.mail.R
import com.meltarix.portal.android.mail.compose.ui.dialog.ProgressDialogFragment
import com.meltarix.portal.android.mail.mailutils.lazyUnsync
import com.meltarix.portal.appmon.AppMonEvents
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.BaseActivity
import com.meltarix.portal.ui.HostActivity
import timber.log.Timber

class PostAviseWebviewActivity : BaseActivity(), PostAviseWebInterface.PostAviseInterfaceListener {

    /**
     * Set by the inject(this) call in onCreate, which must run before initViewModel reads it.
     */
    internal lateinit var viewModelFactory: PostAviseWebviewViewModelFactory
    private lateinit var viewModel: PostAviseWebviewViewModel

    internal lateinit var mailAppMonProxy: MailAppMonProxy

    /**
     * The lookup runs once and its result is kept, so the first access must come after
     * setContentView.
     */
    private val webView by lazyUnsync { findViewById<WebView>(R.id.webview) }

    override fun getScreenName(): String = "post_avise"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)

        setContentView(R.layout.activity_post_avise)
        handleBackPress()
        setUpToolbar()

        // initViewModel must precede prepareWebView, because the user agent string is read from
        // the view model.
        initViewModel()
        prepareWebView()

        viewModel.urlLiveData.observe(this) {
            Timber.d("loadUrl %s", it)
            // Each emitted URL is loaded with the view model's extra request headers.
            webView.loadUrl(it, viewModel.additionalWebViewHeaders)
        }

        initNewIntent(intent)
    }

    private fun handleBackPress() {
        onBackPressedDispatcher
                .addCallback(this, object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Replaces the default back action: the close is tracked as
                        // user-initiated, then navigateBack chooses where to go.
                        viewModel.callTracker(MailTrackerSections.POST_AVISE_WEBPAGE_CLOSE_BY_USER)
                        navigateBack()
                    }
                })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Updating the stored intent matters because navigateBack checks this.intent for the
        // account id extra.
        setIntent(intent)
        initNewIntent(intent)
    }

    private fun initNewIntent(newIntent: Intent) {
        // With no campaign extra, as in a deep link launch, the deep link campaign value is used.
        viewModel.campaign = newIntent.getStringExtra(EXTRA_CAMPAIGN) ?: CAMPAIGN_DEEPLINK
        viewModel.callTracker(MailTrackerSections.POST_AVISE_WEBPAGE_OPEN)
        val data = newIntent.data
        val path = data?.path
        // The account id extra wins over any data URI. Otherwise the path is matched by substring
        // with TAN checked first, so a path such as "/x/code" goes to handleTANUrl. The -1 default
        // only applies if the extra exists but is not a long.
        if (newIntent.hasExtra(EXTRA_ACCOUNT_ID)) {
            viewModel.account = newIntent.getLongExtra(EXTRA_ACCOUNT_ID, -1)
        } else if (path != null && path.contains(DEEP_LINK_PATH_TAN)) {
            viewModel.handleTANUrl(data.toString())
        } else if (path != null && path.contains(DEEP_LINK_PATH_ACTIVATION)) {
            viewModel.handleActivationUrl(data.toString())
        } else {
            Timber.e("Unknown deep link path")
            // The open event has already been tracked before an unknown path closes the screen.
            finish()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun prepareWebView() {
        // JavaScript is enabled for the page and the bridge, while file and content access are
        // turned off.
        WebView.setWebContentsDebuggingEnabled(false)
        with(webView.settings) {
            javaScriptEnabled = true
            setSupportMultipleWindows(true)
            userAgentString = viewModel.getUserAgent()
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            allowContentAccess = false
        }
        // Multiple windows are enabled, but the default onCreateWindow of this empty client
        // returns false, so the page cannot open new windows.
        webView.webChromeClient = object : WebChromeClient() {}
        webView.webViewClient = object : WebViewClient(){
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?,
            ) {
                // Load errors are only tracked with their code; the page stays as it is.
                viewModel.callTracker(MailTrackerSections.POST_AVISE_WEBPAGE_ERROR, "errtype=$errorCode")
            }
        }
        // The page reaches this activity's onReady and closeWebApp under this JavaScript name.
        webView.addJavascriptInterface(PostAviseWebInterface(this), "MaM_Mail_App")
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[PostAviseWebviewViewModel::class.java]

        viewModel.showProgressDialogLiveData.observe(this) { show ->
            if (show) {
                showProgressDialog()
            } else {
                hideProgress()
            }
        }

        viewModel.startBrowserLiveData.observe(this) { data ->
            startBrowserIntent(data)
        }

        // Close and error events go through the back dispatcher, so they run the same callback as
        // system back: tracked as a user close, then navigateBack.
        viewModel.closeLiveData.observe(this) {
            onBackPressedDispatcher.onBackPressed()
        }

        viewModel.errorEventLiveData.observe(this) { event ->
            onBackPressedDispatcher.onBackPressed()
            // The toast uses the application context, so it still shows after the activity leaves.
            Toast.makeText(applicationContext, event.peekContent(), Toast.LENGTH_LONG).show()
        }
    }

    private fun showProgressDialog() {
        // The tag check keeps repeated show events from stacking several dialogs.
        if (supportFragmentManager.findFragmentByTag(PROGRESS_DIALOG) == null) {
            Timber.d("showProgressDialog")
            ProgressDialogFragment()
                .apply { arguments = Bundle().apply { putInt("message", R.string.account_settings_post_avise_please_wait) } }
                .show(supportFragmentManager, PROGRESS_DIALOG)
        }
    }

    private fun hideProgress() {
        val progressDialogFragment = supportFragmentManager.findFragmentByTag(PROGRESS_DIALOG)
        if (progressDialogFragment != null) {
            Timber.d("hideProgressDialog")
            supportFragmentManager.beginTransaction().remove(progressDialogFragment).commit()
        }
    }

    private fun startBrowserIntent(link: String) {
        val webIntent = Intent(Intent.ACTION_VIEW).apply {
            // A bare http URI is used only to find which apps can handle web links. The real link
            // is sent to the web-link activity found for the chosen app.
            data = "http://".toUri()
        }
        val pm = packageManager
        val packageList = pm.queryIntentActivities(webIntent, PackageManager.MATCH_DEFAULT_ONLY)
        // first app able to open http links that is not this app
        val browserResolveInfo = packageList.find { it.activityInfo.packageName != packageName }
        if (browserResolveInfo != null) {
            val packageName = browserResolveInfo.activityInfo.packageName
            // The explicit component sends the real link straight to that app's activity instead
            // of showing a chooser.
            val launchIntent = Intent(Intent.ACTION_VIEW).setClassName(packageName, browserResolveInfo.activityInfo.name)
            launchIntent.data = link.toUri()
            try {
                startActivity(launchIntent)
            } catch (exception: ActivityNotFoundException) {
                Toast.makeText(applicationContext, resources.getText(R.string.no_browser_error), Toast.LENGTH_LONG).show()
                Timber.w(exception, "couldn't open browser")
            }
        } else {
            mailAppMonProxy.sendEvent(AppMonEvents.POST_AVISE_BROWSER_NOT_FOUND)
            Toast.makeText(applicationContext, resources.getText(R.string.no_browser_error), Toast.LENGTH_LONG).show()
        }

        // The activity finishes whether or not a browser was started.
        finish()
    }

    private fun setUpToolbar() {
        findViewById<MaterialToolbar>(R.id.toolbar)?.let {
            // The close icon is the home item, which onOptionsItemSelected turns into a back
            // press.
            it.navigationIcon = ContextCompat.getDrawable(it.context, com.meltarix.portal.mail.R.drawable.ic_action_close)
            it.setTitle(R.string.account_settings_post_avise_label)
            setSupportActionBar(it)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun navigateBack() {
        // The parent is picked from the current intent: in-app launches carry the account id, and
        // deep links return to HostActivity.
        val upIntent: Intent = if (this.intent.hasExtra(EXTRA_ACCOUNT_ID)) {
            // Opened with an account id
            parentActivityIntent!!
        } else {
            // Opened from a deep link
            Intent(this, HostActivity::class.java)
        }
        // The parent receives the view model's account UUID whichever route is taken.
        upIntent.putExtra("ACCOUNT_UUID", viewModel.accountUuid)
        // isTaskRoot also covers the case where this activity is alone in its task, for example
        // after a deep link, so a back stack is built instead of leaving the user with no parent.
        if (shouldUpRecreateTask(upIntent) || isTaskRoot) {
            // This activity is NOT part of this app's task, so create a new task when navigating up,
            // with a synthesized back stack.
            TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(upIntent)
                .startActivities()
        } else {
            // This activity is part of this app's task, so simply navigate up to the logical parent activity.
            navigateUpTo(upIntent)
        }
    }

    /**
     * Page-ready calls from the bridge are only logged.
     */
    override fun onReady() {
        Timber.d("Webpage isReady")
    }

    override fun closeWebApp() {
        Timber.d("called closeWebApp")
        // A close requested by the page is tracked as close-by-event and calls navigateBack
        // directly, so it is not also counted as a user close.
        viewModel.callTracker(MailTrackerSections.POST_AVISE_WEBPAGE_CLOSE_BY_EVENT)
        navigateBack()
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy so its resources are released while the
        // activity is still being torn down.
        webView.destroy()
        super.onDestroy()
    }

    companion object {

        const val CURRENT_VARIANT = "PostAvise_Sunrise"

        /**
         * Builds the in-app launch; the account id it adds takes precedence in initNewIntent and
         * makes navigateBack use the parent activity intent.
         */
        @JvmStatic
        fun getIntent(context: Context, accountId: Long, campaign: String): Intent =
            Intent(context, PostAviseWebviewActivity::class.java).apply {
                putExtra(EXTRA_ACCOUNT_ID, accountId)
                putExtra(EXTRA_CAMPAIGN, campaign)
            }

        private const val EXTRA_ACCOUNT_ID = "ACCOUNT_ID"
        private const val CAMPAIGN_DEEPLINK = "postavise_deeplink"
        private const val EXTRA_CAMPAIGN = "CAMPAIGN"
        /**
         * Both deep link paths are matched by substring, not by equality.
         */
        private const val DEEP_LINK_PATH_ACTIVATION = "/briefankuendigung"
        private const val DEEP_LINK_PATH_TAN = "/code"
        private const val PROGRESS_DIALOG = "progressdialog"
    }
}
