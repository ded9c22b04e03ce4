/*
 * Hosts a news tab that shows a web news site in a WebView and adds an Authorization header built
 * from an access token that the view model publishes. Selecting the tab, or resuming while it is
 * selected, asks the view model for a token. The token observer then picks the URL to load: first
 * a trusted URL handed over by an intent, then the page already shown, then the base URL from
 * resources. Navigation to the listed hosts stays in the WebView with the extra headers, while
 * other links open in a custom tab. Flags kept in the saved state stop a rotation from triggering
 * a reload, and let back navigation return to the inbox when the tab was opened from there.
 */
package com.meltarix.portal.news

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.mail.mobile.android.mail.R
import com.meltarix.portal.MailApplication
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountUiEvents
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleActionBarDrawerToggle
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi
import com.meltarix.portal.android.lib.moduleintegrator.module.TopLevelNavigation
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.android.ui.ThemedSwipeRefreshLayout
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.news.model.AccessToken
import com.meltarix.portal.news.model.NewsViewModel
import com.meltarix.portal.news.model.NewsViewModelFactory
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.HostActivity

import javax.inject.Inject

import timber.log.Timber

/**
 * Serves as its own top-level navigation target, pull-to-refresh listener and account event
 * listener; getFragment, getNavigation and getAccountEventListener all return this instance.
 */
class NewsFragment :
    Fragment(),
    ModuleFragmentApi,
    TopLevelNavigation,
    SwipeRefreshLayout.OnRefreshListener,
    AccountUiEvents {

    @Inject lateinit var newsViewModelFactory: NewsViewModelFactory

    @Inject lateinit var connectivityManagerWrapper: ConnectivityManagerWrapper

    @Inject lateinit var trackerHelper: Tracker

    @Inject lateinit var newsIntentResolver: NewsIntentResolver

    @Inject lateinit var customTabsLauncher: CustomTabsLauncher

    private lateinit var newsViewModel: NewsViewModel
    private lateinit var newsWebView: WebView
    private lateinit var progressBar: ProgressBar
    private lateinit var swipeRefreshLayout: ThemedSwipeRefreshLayout
    private lateinit var loadingScreen: View
    private lateinit var newsWebChromeClient: NewsWebChromeClient

    /**
     * Set from the intent extra in handleIntent; it decides whether pressing back at the start of
     * the history reopens the host activity.
     */
    private var isOpenedFromInbox: Boolean = false
    /**
     * Raised when the tab is newly opened from the inbox; the next finished page load clears the
     * WebView history and lowers this flag again, so that page becomes the root of the history.
     */
    private var shouldClearHistory: Boolean = false
    /**
     * Captured in onPause from isChangingConfigurations and restored after recreation, so the
     * resume and selection that follow a rotation skip a fresh token request and keep the restored
     * page.
     */
    private var wasChangingOrientation: Boolean = false
    private var isTabCurrentlySelected: Boolean = false
    /**
     * True until the first onResume, which makes no token request and only clears this flag.
     */
    private var isFirstStart = true
    /**
     * URL from the last handled intent; getUrlToLoad consumes it once.
     */
    private var intentUrl: String? = null

    /**
     * Built once in onCreate from device info; each token writes its Authorization entry into this
     * map, and the map is sent with every trusted load.
     */
    private lateinit var additionalHttpHeaders: Map<String, String>

    /**
     * Every token emission leads to a page load attempt.
     */
    private val accessTokenObserver = Observer<AccessToken> { accessToken -> loadUrlWithAccessToken(accessToken) }

    private val newsPrefs: SharedPreferences by lazy {
        requireContext().getSharedPreferences(NEWS_PREFERENCES, Context.MODE_PRIVATE)
    }

    /**
     * Read only by isDebugDomain.
     */
    private val newsDebugPrefs: SharedPreferences by lazy {
        requireContext().getSharedPreferences("magazine", Context.MODE_PRIVATE)
    }

    init {
        // Injecting in the initializer makes the @Inject fields usable from onCreate onward.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is a process-wide WebView setting, applied again on each creation.
        WebView.setWebContentsDebuggingEnabled(false)
        savedInstanceState?.run {
            isOpenedFromInbox = getBoolean(EXTRA_OPENED_FROM_INBOX, false)
            shouldClearHistory = getBoolean(EXTRA_SHOULD_CLEAR_HISTORY, false)
            wasChangingOrientation = getBoolean(EXTRA_IS_CHANGING_ORIENTATION, false)
            isTabCurrentlySelected = getBoolean(EXTRA_IS_TAB_CURRENTLY_SELECTED, false)
            isFirstStart = getBoolean(EXTRA_IS_FIRST_START, true)
        }
        newsViewModel = ViewModelProvider(this, newsViewModelFactory).get(NewsViewModel::class.java)

        // The observer is registered forever rather than with a lifecycle owner, so emissions
        // arrive in any state; onDestroy removes it, and loadUrlWithAccessToken drops tokens while
        // the fragment is not visible.
        newsViewModel.accessTokenLiveData.observeForever(accessTokenObserver)
        val deviceInfo = DeviceInfoCreator(requireActivity().application as MailApplication, connectivityManagerWrapper)
        additionalHttpHeaders = newsViewModel.provideAdditionalHeaders(deviceInfo)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.news_toolbar_menu, menu)
        // Counts a news screen view for the current account when the menu is created; nothing is
        // tracked when getAccount returns null.
        newsViewModel.getAccount()?.let { trackerHelper.callTracker(it.id, MailTrackerSections.SCREEN_VIEW_NEWS) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.news_menu_refresh -> {
                newsWebView.reload()
                trackerHelper.callAccountIndependentTracker(MailTrackerSections.NEWS_REFRESH_CLICK)
                true
            }
            else -> {
                // Only the refresh item is handled; any other item id throws.
                throw IllegalArgumentException("No other ids present")
            }
        }
    }

    private fun loadUrlWithAccessToken(accessToken: AccessToken?) {
        // A null token, or a token that arrives while the fragment is not visible, causes no load
        // at all.
        if (accessToken != null && isVisible) {
            (additionalHttpHeaders as MutableMap<String, String>)[AUTHORIZATION] = accessToken.token

            // Hides the loading screen that onItemSelected shows.
            loadingScreen.visibility = View.GONE
            val urlToLoad = getUrlToLoad()
            newsWebView.loadUrl(urlToLoad, additionalHttpHeaders)
        }
    }

    private fun getUrlToLoad(): String {
        // Reads and clears intentUrl so an intent URL is loaded at most once. For example, an
        // intent URL on an unlisted host is dropped, and the WebView's current URL is used
        // instead, or the base URL when the WebView has none yet.
        var url = intentUrl
        intentUrl = null
        if (url.isNullOrEmpty() || !isTrustedDomain(Uri.parse(url))) {
            url = null
        }
        if (url == null) {
            url = newsWebView.url.takeIf { !newsWebView.url.isNullOrEmpty() } ?: getBaseUrl()
        }
        return url
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_news, container, false)
        newsWebView = rootView.findViewById(R.id.news_webview)
        progressBar = rootView.findViewById(R.id.news_progress_bar)
        swipeRefreshLayout = rootView.findViewById(R.id.news_pull_to_refresh)
        loadingScreen = rootView.findViewById(R.id.loading_screen)

        // Pull-to-refresh starts disabled; if it is ever enabled, onRefresh reloads the page.
        swipeRefreshLayout.apply {
            isEnabled = false
            setColorSchemeColors(ContextCompat.getColor(rootView.context, android.R.color.black))
            setOnRefreshListener(this@NewsFragment)
        }

        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        newsViewModel.accessTokenLiveData.removeObserver(accessTokenObserver)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the back/forward list and page that onSaveInstanceState saved into the same
        // bundle.
        savedInstanceState?.let { newsWebView.restoreState(it) }

        newsWebView.webViewClient = NewsWebviewClient()

        // Kept in a field so the allowNewWindows observer can update it later.
        newsWebChromeClient = NewsWebChromeClient()
        newsWebView.webChromeClient = newsWebChromeClient

        newsWebView.settings.apply {
            cacheMode = WebSettings.LOAD_DEFAULT
            javaScriptEnabled = true
            setSupportZoom(true)
            // A null user agent makes the WebView fall back to its default user agent.
            userAgentString = null
            domStorageEnabled = true
            // Multiple-window support is what routes window.open calls to onCreateWindow.
            setSupportMultipleWindows(true)
            allowContentAccess = false
            mediaPlaybackRequiresUserGesture = false
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(newsWebView, true)
        }

        // The view model's flag controls both automatic window opening from JavaScript and whether
        // onCreateWindow creates a child WebView.
        newsViewModel.allowNewWindows.observe(viewLifecycleOwner) { allow ->
            Timber.i("New windows allowed in news webview: %s", allow)
            newsWebView.settings.javaScriptCanOpenWindowsAutomatically = allow
            newsWebChromeClient.allowNewWindows = allow
        }
    }

    override fun onResume() {
        super.onResume()

        if (isFirstStart) {
            isFirstStart = false
        } else {
            // After a rotation the restored page is kept; otherwise, returning to a selected tab
            // asks for a fresh token, which reloads the page through the observer.
            if (!wasChangingOrientation && isTabCurrentlySelected) {
                Timber.i("onResume() and not changing orientation")
                newsViewModel.createAuthorizedRequest(false)
            }
            if (isTabCurrentlySelected) {
                setHasOptionsMenu(true)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // activity is checked first because requireActivity throws when the fragment is detached.
        wasChangingOrientation = activity != null && requireActivity().isChangingConfigurations
    }

    private inner class NewsWebviewClient : WebViewClient() {

        /**
         * Returning true means the WebView does not continue the original navigation itself.
         * Listed hosts are loaded again with the extra headers, including the Authorization token.
         * Other hosts open in a custom tab, or load in the WebView without headers when the
         * fragment has no activity. A request without a URL is left to the WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val uri = request.url
            if (uri != null) {
                if (isTrustedDomain(uri)) {
                    view.loadUrl(uri.toString(), additionalHttpHeaders)
                } else if (activity == null) {
                    view.loadUrl(uri.toString())
                } else {
                    customTabsLauncher.launch(requireActivity(), uri.toString())
                }
                return true
            }
            return false
        }

        override fun onPageFinished(view: WebView, url: String) {
            progressBar.visibility = View.GONE
            swipeRefreshLayout.isRefreshing = false

            // Clears the history only once, after the first page that finishes following an inbox
            // open.
            if (shouldClearHistory) {
                shouldClearHistory = false
                newsWebView.clearHistory()
            }
        }
    }

    /**
     * Captures the activity Window when it is created in onViewCreated, so it must be constructed
     * while the fragment is attached; it manages full-screen custom views, the progress bar and
     * child windows.
     */
    private inner class NewsWebChromeClient : WebChromeClient() {
        var allowNewWindows = true

        private var fullscreenView: View? = null
        private var fullscreenViewCallback: CustomViewCallback? = null
        private val window: Window = requireActivity().window

        /**
         * Records whether the status and navigation bars were visible before full screen, so
         * exiting restores that same state.
         */
        private var originalSystemUiVisibility = true
        private fun systemBars(): Int = WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.statusBars()

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            // A second request while a view is already shown only closes the current one; the new
            // view is not shown.
            if (fullscreenView != null) {
                onHideCustomView()
                return
            }
            fullscreenView = view

            // Read before hiding the bars, otherwise they would always be recorded as hidden.
            originalSystemUiVisibility = WindowInsetsCompat.toWindowInsetsCompat(window.decorView.rootWindowInsets)
                .isVisible(systemBars())
            fullscreenViewCallback = callback
            (window.decorView as FrameLayout).run {
                addView(
                    fullscreenView,
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                )
            }

            WindowInsetsControllerCompat(window, window.decorView).hide(systemBars())
        }

        override fun onHideCustomView() {
            (window.decorView as FrameLayout).run {
                removeView(fullscreenView)
            }
            fullscreenView = null

            if (originalSystemUiVisibility) {
                WindowInsetsControllerCompat(window, window.decorView).show(systemBars())
            } else {
                WindowInsetsControllerCompat(window, window.decorView).hide(systemBars())
            }

            // Tells the WebView the custom view is gone, then clears the callback so it is
            // notified only once.
            fullscreenViewCallback?.onCustomViewHidden()
            fullscreenViewCallback = null
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            progressBar.run {
                visibility = View.VISIBLE
                progress = newProgress
                // For example, progress 40 shows the bar at 40, and progress 100 hides it again.
                if (newProgress == 100) {
                    visibility = View.GONE
                }
            }
        }

        override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
            // Returning false refuses the page's request for a new window.
            val shouldOpenNewWindow = allowNewWindows
            if (shouldOpenNewWindow) {
                handleJavaScriptWindowOpen(view, resultMsg)
            }
            return shouldOpenNewWindow
        }

        private fun handleJavaScriptWindowOpen(
            view: WebView,
            resultMsg: Message
        ) {
            // The child WebView is added inside the calling WebView and handed back through the
            // message's transport; sending the message lets the WebView load the new window's
            // content into the child.
            val newWebView = WebView(requireContext())
            view.addView(newWebView)
            val transport = resultMsg.obj as WebView.WebViewTransport
            transport.webView = newWebView
            resultMsg.sendToTarget()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(EXTRA_OPENED_FROM_INBOX, isOpenedFromInbox)
        outState.putBoolean(EXTRA_SHOULD_CLEAR_HISTORY, shouldClearHistory)
        outState.putBoolean(EXTRA_IS_CHANGING_ORIENTATION, wasChangingOrientation)
        outState.putBoolean(EXTRA_IS_TAB_CURRENTLY_SELECTED, isTabCurrentlySelected)
        outState.putBoolean(EXTRA_IS_FIRST_START, isFirstStart)
        // Saves the WebView history into the same bundle that onViewCreated restores it from.
        newsWebView.saveState(outState)
    }

    override fun onBackPressed(): Boolean {
        // An empty history returns false so the host handles back. Otherwise going back in the
        // WebView comes first; at the first entry, a tab opened from the inbox starts HostActivity
        // with ACTION_VIEW.
        if (newsWebView.copyBackForwardList().size > 0) {
            if (newsWebView.canGoBack()) {
                newsWebView.goBack()
                return true
            } else if (isOpenedFromInbox && context != null) {
                val backToInboxIntent = Intent(context, HostActivity::class.java)
                backToInboxIntent.action = Intent.ACTION_VIEW
                requireActivity().startActivity(backToInboxIntent)
                return true
            }
        }
        return false
    }

    override fun handleIntent(activity: Activity, intent: Intent): Boolean {
        return if (newsIntentResolver.canHandleIntent(intent)) {
            Timber.i("handleIntent() called with intent %s", intent)
            // History is cleared only on the change from false to true; a second inbox intent
            // while the flag is already true leaves the history alone.
            val wasOpenedFromInbox = isOpenedFromInbox
            isOpenedFromInbox = intent.getBooleanExtra(EXTRA_OPENED_FROM_INBOX, false)
            if (isOpenedFromInbox && !wasOpenedFromInbox) {
                shouldClearHistory = true
            }
            trackerHelper.callAccountIndependentTracker(MailTrackerSections.NEWS_NOTIFICATION_CLICK)
            // Stored for the next token-driven load, where getUrlToLoad checks its host before
            // using it.
            intentUrl = intent.getStringExtra("URL_EXTRA")
            true
        } else {
            false
        }
    }

    override val contentName: String
        get() = "news"

    override fun getTracking2InformationForUserAction(): List<AdditionalTracking2Info> =
        listOf(UserInteractionInfo(componentPath = "tabbar.news", eventType = "tap"))

    override fun onItemSelected() {
        Timber.v("News: onItemSelected")
        setHasOptionsMenu(true)
        isTabCurrentlySelected = true
        // Shows the loading screen, which loadUrlWithAccessToken hides once a token arrives; this
        // is skipped after a rotation so the restored page stays.
        if (!wasChangingOrientation) {
            loadingScreen.visibility = View.VISIBLE
            newsViewModel.createAuthorizedRequest()
        }

        (activity as? HostActivityApi)?.let { hostActivity ->
            hostActivity.enableDrawer(true)
            hostActivity.showHamburger(true)
        }
    }

    override fun onNavigationBarShown() {
        // Do Nothing
    }

    override fun onNavigationBarHidden() {
        // Do Nothing
    }

    override fun onItemReselected() {
        Timber.v("News: onItemReselected")
        // Reselection may happen before onCreateView has set the WebView; pageUp(true) jumps to
        // the top of the page.
        if (this::newsWebView.isInitialized) {
            newsWebView.pageUp(true)
        }
    }

    override fun getActionBarDrawerToggle(
        activity: AppCompatActivity,
        drawerLayout: DrawerLayout,
        toolbar: Toolbar,
        openDrawerContentDescRes: Int,
        closeDrawerContentDescRes: Int
    ): ModuleActionBarDrawerToggle {
        return NewsFragmentDrawerToggle(
            activity,
            drawerLayout,
            toolbar,
            openDrawerContentDescRes,
            closeDrawerContentDescRes
        )
    }

    private class NewsFragmentDrawerToggle(
        activity: AppCompatActivity,
        drawerLayout: DrawerLayout,
        toolbar: Toolbar,
        openDrawerContentDescRes: Int,
        closeDrawerContentDescRes: Int
    ) : ModuleActionBarDrawerToggle(
        activity,
        drawerLayout,
        toolbar,
        openDrawerContentDescRes,
        closeDrawerContentDescRes
    ) {

        override fun onDrawerOpened(drawerView: View) {
            // Do Nothing
        }
    }

    /**
     * The URL is built by plain concatenation: a base "B/" and a category "sport" give "B/sport".
     * No separator is added, so categoryUrl has to match the way the base URL ends.
     */
    fun newsDrawerClickedForCategory(categoryUrl: String) {
        val url = getBaseUrl() + categoryUrl
        newsWebView.loadUrl(url, additionalHttpHeaders)
    }

    override fun onItemUnselected() {
        Timber.v("News: onItemUnselected")
        setHasOptionsMenu(false)
        isTabCurrentlySelected = false
    }

    /**
     * A null URI or a URI without a host is untrusted; hosts are compared against fixed lists,
     * ignoring case.
     */
    private fun isTrustedDomain(uri: Uri?): Boolean {
        uri?.host?.let { host ->
            return isWebDeDomain(host) || isGmxDomain(host) || isDebugDomain(host)
        }
        return false
    }

    private fun isWebDeDomain(host: String) =
        "portal-one.example".equals(host, ignoreCase = true) || "qa.portal-one.example".equals(host, ignoreCase = true)

    private fun isGmxDomain(host: String) =
        "www.portal-two-net.example".equals(host, ignoreCase = true) ||
            "www.portal-two-de.example".equals(host, ignoreCase = true) ||
            "www.portal-two-at.example".equals(host, ignoreCase = true) ||
            "www.portal-two-ch.example".equals(host, ignoreCase = true) ||
            "qa.www.portal-two-net.example".equals(host, ignoreCase = true) ||
            "qa.www.portal-two-de.example".equals(host, ignoreCase = true) ||
            "qa.www.portal-two-at.example".equals(host, ignoreCase = true) ||
            "qa.www.portal-two-ch.example".equals(host, ignoreCase = true)

    /**
     * The host is not looked at: when the debug switch in the "magazine" preferences is on, every
     * host counts as trusted and stays in the WebView with the headers.
     */
    private fun isDebugDomain(host: String): Boolean {
        return newsDebugPrefs.getBoolean("magazine_debug_stay_in_app_switch", false)
    }

    override fun onRefresh() {
        newsWebView.reload()
    }

    override fun onAccountSelected(hostAccount: HostAccount?) {
        // Only logs the selection; the selected account does not change what the WebView loads.
        Timber.w("Called onAccountSelected - selected account is %s", hostAccount?.toString() ?: "Unified inbox")
    }

    override fun getAccountEventListener(): AccountUiEvents? = this

    private fun getHostFromUrl(url: String): String? = Uri.parse(url).host

    private fun getBaseUrl(): String {
        val baseUrl = getString(R.string.news_base_url)
        Timber.d("Magazine/News URL: %s", baseUrl)
        return baseUrl
    }

    override fun getFragment() = this
    override fun getNavigation() = this

    companion object {

        /**
         * Creates the fragment with an empty arguments bundle.
         */
        @JvmStatic
        fun newInstance(): NewsFragment {
            return NewsFragment().apply {
                arguments = Bundle()
            }
        }

        private const val AUTHORIZATION = "Authorization"
        /**
         * Public because handleIntent reads it as an intent extra; it also keys the saved instance
         * state.
         */
        const val EXTRA_OPENED_FROM_INBOX = "opened_from_inbox"
        private const val EXTRA_SHOULD_CLEAR_HISTORY = "should_clear_history"
        /**
         * This key and the two below it are used only for the saved instance state in
         * onSaveInstanceState and onCreate.
         */
        private const val EXTRA_IS_CHANGING_ORIENTATION = "is_changing_orientation"
        private const val EXTRA_IS_TAB_CURRENTLY_SELECTED = "is_tab_currently_selected"
        private const val EXTRA_IS_FIRST_START = "is_first_start"

        private const val NEWS_PREFERENCES = "Magazine.Preferences"
    }
}
