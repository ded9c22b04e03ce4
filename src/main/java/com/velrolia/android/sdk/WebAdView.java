/*
 * Hosts an ad's HTML in a WebView and pushes host state into the page's JavaScript. The command
 * methods build a call on window.mraid or window.AdSDK.core and hand it to injectJavascript, which
 * wraps it in a javascript: URL and loads it through loadUrl. The nested Client answers mraid.js
 * and favicon.ico from bundled assets and answers URLs found in RamCache from memory. It also
 * reports page start and finish to the owning AditionView and sends navigation to that view's
 * javaScriptBridge. Once destroy has set isDestroyed, loadUrl and injectJavascript do nothing, so
 * commands sent after teardown are dropped.
 */
package com.velrolia.android.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velrolia.android.sdk.cache.CachedFile;
import com.velrolia.android.sdk.cache.RamCache;
import com.velrolia.android.sdk.util.FileUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Acts as both the View and the WebView of AdViewContents by returning itself from getView and
 * getWebView.
 */
public final class WebAdView extends WebView implements AdViewContents {

    /*
    Initialization
     */
    public final AditionView aditionView;
    /**
     * Set only by destroy and checked by loadUrl and injectJavascript; once it is true no further
     * script reaches the page.
     */
    public boolean isDestroyed = false;

    /**
     * aditionView must already hold its javaScriptBridge, because the constructor registers that
     * bridge with the page.
     */
    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    public WebAdView(Context context, final AditionView aditionView) {
        super(context);

        this.aditionView = aditionView;

        this.setWebViewClient(new Client());
        this.setWebChromeClient(new ChromeClient());

        // Lets content in this WebView set and send cookies of other domains, in the same
        // CookieManager singleton that WebviewCookieHandler uses.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);

        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);
        this.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // isHardwareAccelerated is checked here, before the software layer type is set below; this
        // branch gives black with alpha 1 out of 255, and the other branch gives fully transparent
        // black.
        if (this.isHardwareAccelerated()) {
            this.setBackgroundColor(Color.parseColor("#01000000"));
        } else {
            this.setBackgroundColor(Color.argb(0, 0, 0, 0));
        }

        this.setLayerType(LAYER_TYPE_SOFTWARE, null);
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Any touch clears requiresUserInteraction on the owning view; returning false
                // lets the WebView still handle the event itself.
                aditionView.requiresUserInteraction = false;

                String.format("[adView:%d] Touch: %d X%f Y%f", aditionView.getAditionViewID(), event.getAction(), event.getRawX(), event.getRawY());
                return false;
            }
        });
        this.setPadding(0, 0, 0, 0);

        // Exposes the bridge object to page scripts as window.androidBridge, and JavaScript is
        // enabled right after.
        this.addJavascriptInterface(aditionView.javaScriptBridge, "androidBridge");
        this.getSettings().setJavaScriptEnabled(true);
    }

    /*
    Render delegation
     */

    @Override
    public View getView() {
        return this;
    }

    @Override
    public WebView getWebView() {
        return this;
    }

    /*
    Commands
     */

    @Override
    public void signalReady() {
        // Like every other command in this class, passes true, so the mraidCheck.js asset runs
        // before the call.
        injectJavascript("window.mraid.signalReady();", true);
    }

    @Override
    public void completedHostCommand() {
        injectJavascript("window.AdSDK.core.completedHostCommand();", true);
    }

    @Override
    public void injectCurrentPosition(Point from, Point big) {
        int fromX = from.x;
        int fromY = from.y;
        int bigX = big.x;
        int bigY = big.y;

        // Locale.US keeps the digits ASCII, e.g. from (10,20) and big (300,250) give { x: 10, y:
        // 20, width: 300, height: 250 }.
        String script = String.format(
                Locale.US,
                "window.AdSDK.core.fireChangeEvent({ currentPosition: { x: %d, y: %d, width: %d, height: %d }}); ",
                fromX, fromY, bigX, bigY
        );

        injectJavascript(script, true);
    }

    @Override
    public void injectDefaultPosition(Point from, Point big) {
        int fromX = from.x;
        int fromY = from.y;
        int bigX = big.x;
        int bigY = big.y;

        // Same payload shape as injectCurrentPosition, but under the defaultPosition key.
        String script = String.format(
                Locale.US,
                "window.AdSDK.core.fireChangeEvent({ defaultPosition: { x: %d, y: %d, width: %d, height: %d }}); ",
                fromX, fromY, bigX, bigY
        );

        injectJavascript(script, true);
    }

    @Override
    public void injectHeading(float direction) {
        // %.15g prints 15 significant digits with a dot separator, so 90.5f becomes
        // 90.5000000000000.
        String script = String.format(Locale.US, "window.AdSDK.core.fireChangeEvent({ heading: %.15g });", direction);

        injectJavascript(script, true);
    }

    @Override
    public void injectMaxSize(Point s) {
        String script = String.format(Locale.US, "window.AdSDK.core.fireChangeEvent({ maxSize: { width: %d, height: %d } });", s.x, s.y);

        injectJavascript(script, true);
    }

    @Override
    public void injectNetworkStatus(String s) {
        // The value goes through escapeJsString before it is placed inside single quotes, so
        // quotes or backslashes in s cannot end the JavaScript literal.
        injectJavascript("window.AdSDK.core.fireChangeEvent({ network: '" + escapeJsString(s) + "'});", true);
    }

    @Override
    public void injectPlacementType(String socket) {
        injectJavascript("window.AdSDK.core.fireChangeEvent({ placementType: '" + escapeJsString(socket) + "' });", true);
    }

    @Override
    public void injectScreenPosition(Point from, Point big) {
        String script = String.format(
                Locale.US,
                "window.AdSDK.core.fireChangeEvent({ screenPosition:  { x: %d, y: %d, width: %d, height: %d }}); ",
                from.x, from.y, big.x, big.y
        );

        injectJavascript(script, true);
    }

    @Override
    public void injectScreenSize(Point s) {
        String script = String.format(Locale.US, "window.AdSDK.core.fireChangeEvent({ screenSize: { width: %d, height: %d } });", s.x, s.y);

        injectJavascript(script, true);
    }

    @Override
    public void injectState(String socket) {
        injectJavascript("window.AdSDK.core.fireChangeEvent({ state: '" + escapeJsString(socket) + "' });", true);
    }

    @Override
    public void injectSupports(String socket) {
        // socket is inserted as is between the brackets, so the caller must pass an already
        // formatted JavaScript array body.
        injectJavascript("window.AdSDK.core.fireChangeEvent({ supports: [" + socket + "] });", true);
    }

    @Override
    public void injectViewable(boolean socket) {
        // Concatenating the boolean gives the text viewable: true or viewable: false.
        String script = String.format(Locale.US, "window.AdSDK.core.fireChangeEvent({ viewable: " + socket + " });", socket);

        injectJavascript(script, true);
    }

    @Override
    public void injectVisibility(int visible) {
        // visible is concatenated as a decimal integer; the text holds no %, so format returns it
        // unchanged.
        String script = String.format(Locale.US, "window.AdSDK.core.fireChangeEvent({ visibility: " + visible + " });");

        injectJavascript(script, true);
    }

    @Override
    public void fireShakeEvent() {
        injectJavascript("window.AdSDK.core.fireShakeEvent();", true);
    }

    @Override
    public void injectErrorEvent(String action, String message) {
        String script = "window.AdSDK.core.fireErrorEvent('" + escapeJsString(action) + "','" + escapeJsString(message) + "');";

        injectJavascript(script, true);
    }

    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == ' ' || c == '_' || c == '-' || c == '.' || c == ',' || c == ':') {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    @Override
    public boolean isNoBanner() {
        // True only when the loaded page's title is exactly NOBANNER.
        return getTitle().equals("NOBANNER");
    }

    public void injectAttachedToWindowCount(int socket) {

    }

    /*
    Webview specific
     */

    public void destroy() {
        // Set first so that any command arriving during teardown is dropped; removing the client
        // stops page callbacks to aditionView, and the page is paused before the WebView is
        // released.
        isDestroyed = true;

        this.setWebViewClient(null);

        this.onPause();
        super.destroy();
    }

    @Override
    public void loadUrl(String url) {
        // Does nothing once the view is destroyed and swallows loading exceptions; every script
        // injection also passes through here.
        if (!isDestroyed) try {
            super.loadUrl(url);
        } catch (Exception ignored) {
        }
    }

    /**
     * With wrapIntoSecureExecution, the mraidCheck.js asset text is prepended with a semicolon,
     * e.g. x() becomes javascript:(function(){<asset>;x()})().
     */
    public void injectJavascript(String script, boolean wrapIntoSecureExecution) {
        if (isDestroyed) {
            return;
        }

        try {
            String.format("[adview:%d] injecting: %s", aditionView.getAditionViewID(), script);
            String injection;

            if (wrapIntoSecureExecution) {
                injection = FileUtil.getBase64Asset("mraidCheck.js") + ";" + script;
            } else {
                injection = script;
            }

            // Passing the injection as the %s argument keeps any % inside the script from being
            // read as a format specifier.
            this.loadUrl(String.format(Locale.US, "javascript:(function(){%s})()", injection));
        } catch (Exception ignored) {
        }
    }

    public final class Client extends WebViewClient {

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Delegates to the String overload, so both callbacks share one lookup.
            return shouldInterceptRequest(view, request.getUrl().toString());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Only the last path segment is compared, so any URL ending in /mraid.js or
            // /favicon.ico is answered from the asset of that name with a JavaScript MIME type; a
            // query string after the name prevents a match.
            List<String> shims = Arrays.asList("mraid.js", "favicon.ico");
            String[] split = url.split("/");
            String lastUrlComponent = split[split.length - 1];

            if (shims.contains(lastUrlComponent)) {
                String.format("[adview:%d] %s request intercepted: \"%s\". delivering locally", aditionView.getAditionViewID(), lastUrlComponent, url);

                // getBytes uses the platform default charset, which is UTF-8 on Android and
                // matches the declared encoding.
                byte[] data = FileUtil.getBase64Asset(lastUrlComponent).getBytes();
                InputStream inputStream = new ByteArrayInputStream(data);

                return new WebResourceResponse("application/x-javascript", "UTF-8", inputStream);
            }

            // Cached entries are keyed by the full URL and are always returned as text/html in
            // utf-8, whatever the bytes hold.
            if (RamCache.instance.files.containsKey(url)) {
                CachedFile image = RamCache.instance.files.get(url);

                byte[] imageData = image.data;

                InputStream inputStream = new ByteArrayInputStream(imageData);

                return new WebResourceResponse("text/html", "utf-8", inputStream);
            }

            if (!url.contains("imagesrv.adserver.example/banners")) {
                url.matches("i\\..*/banners/.*");
            }

            // Any other request falls through to the WebView's own network loading.
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {
            // Cleared at each page start; onPageFinished then hands this view to
            // aditionView.contentsViewReady.
            aditionView.pageFinishedLoading = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                // Exceptions from the owner's readiness handling are swallowed so they cannot
                // escape the WebView callback.
                aditionView.contentsViewReady(WebAdView.this);
            } catch (Exception ignored) {
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!url.startsWith("ormma://")) {
                aditionView.javaScriptBridge.open(url);
            }

            return true;
        }
    }

    public final class ChromeClient extends WebChromeClient {
        @Override
        public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            consoleMessage.message();
            consoleMessage.lineNumber();
            consoleMessage.sourceId();

            // Returning true marks each console message as handled, so the WebView does not log it
            // itself.
            return true;
        }
    }
}
