/*
 * Fetches an ad in the background and shows it on the UI thread in the view held in aditionView.
 * For web ads, doInBackground fills a bundled HTML template with the ad's files and options
 * through substituteTemplate. It stores the resulting bytes in RamCache under localUrlForAd, and
 * onPostExecute later has a WebAdView load that same URL, so the cache key and the loaded URL must
 * match. onPostExecute builds a web, native image or custom native view, attaches it full size and
 * records load times in the shared Timings object. Both public fields must be set before the task
 * runs.
 */
package com.velrolia.android.sdk;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Trace;
import android.view.View;
import android.view.ViewGroup;

import com.velrolia.android.sdk.cache.CachedFile;
import com.velrolia.android.sdk.cache.RamCache;
import com.velrolia.android.sdk.dao.AdContainer;
import com.velrolia.android.sdk.dao.AdDAO;
import com.velrolia.android.sdk.dao.AdOptionDAO;
import com.velrolia.android.sdk.dao.AdRequestDAO;
import com.velrolia.android.sdk.dao.FileDAO;
import com.velrolia.android.sdk.dao.FileOptionDAO;
import com.velrolia.android.sdk.dao.openrtbnative.custom.CustomNativeAdDAO;
import com.velrolia.android.sdk.dao.openrtbnative.image.NativeAdDAO;
import com.velrolia.android.sdk.exception.CustomNativeAdError;
import com.velrolia.android.sdk.net.HttpConnection;
import com.velrolia.android.sdk.util.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class AdRequestTask extends AsyncTask<Void, Void, AdContainer> {
    /**
     * The owning view, read on both threads for its context, settings, timings and as the parent
     * that receives the ad view.
     */
    public AditionView aditionView;
    /**
     * Request parameters, used only when the owning view has no custom adserver URL.
     */
    public AdRequestDAO adRequestDAO;

    /**
     * Substitutes a template with values provided by the passed AdDAO
     *
     * @param input  Template to use
     * @param ad     Ad object to get values from
     * @return Template with substituted values
     */
    public final String substituteTemplate(String input, AdDAO ad) {
        // Stays empty unless a !Body-HTML! file downloads, and the body option is used in its
        // place.
        String file = "";
        // Becomes a script array literal of every ordinary asset, closed with "]" after the loop.
        String options = "[";
        String template = input;

        Timings timings = this.aditionView.timings;
        // A value of -1 marks a timestamp not yet taken, so only the first run records it.
        if (timings.templateSubstitutionStarted == -1L) {
            timings.templateSubstitutionStarted = System.currentTimeMillis();
        }

        ArrayList<FileDAO> files = ad.files;
        AdOptionDAO optionDAO = ad.options;

        // foreach annotated template place we replace it with the according script
        for (FileDAO singleFile : files) {
            String aliasName = singleFile.name;
            FileOptionDAO fileOptions = singleFile.options;

            String localURL = singleFile.url;
            String clickURL;

            if (aliasName.equals("!Head-JS!")) {
                template = template.replace("<!--|Link[!Head-JS!]|-->", localURL);
                continue;
            }
            if (aliasName.equals("!Close!")) {
                template = template.replace("{#|Asset[!Close!]LocalURL|#}", localURL);
                continue;
            }
            if (aliasName.equals("!Head-CSS!")) {
                template = template.replace("<!--|Link[!Head-CSS!]|-->", localURL);
                continue;
            }
            // The body file is not substituted here. It is downloaded and its text kept for the
            // final body marker; if several exist, the last successful download wins.
            if (aliasName.equals("!Body-HTML!")) {
                InputStream is = null;
                try {
                    Trace.beginSection("HTTPConnection.getRequest");
                    // Get file from localURL and set as file
                    HttpConnection http = new HttpConnection();
                    is = http.getRequest(Uri.parse(localURL)).body.byteStream();

                    // collect the response body
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();

                    // Reads in 1 KB chunks until read returns -1, then decodes all the bytes as
                    // UTF-8 at once, so multi-byte characters split across chunks decode
                    // correctly.
                    byte[] byteChunk = new byte[1024];
                    int n;
                    while ((n = is.read(byteChunk)) != -1) {
                        baos.write(byteChunk, 0, n);
                    }
                    file = baos.toString("UTF-8");
                } catch (Exception e) {
                    e.toString();

                    this.aditionView.getAdViewListener();
                    this.aditionView.timings.finishAdLoad();
                } finally {
                    // Sits in finally so each beginSection is paired with an end on this thread
                    // even when the request throws.
                    Trace.endSection();
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            /* ignored */
                        }
                    }
                }
                // The body file adds nothing to the asset list.
                continue;
            }

            template = template.replace("{#|Asset[" + aliasName + "]LocalURL|#}", localURL);

            clickURL = fileOptions.clickUrl;
            // An empty per-file click URL falls back to the ad-level click URL for the template
            // marker.
            if (fileOptions.clickUrl.equals("")) {
                clickURL = ad.clickUrl;
            }
            template = template.replace("{#|Asset[" + aliasName + "]ClickURL|#}", clickURL);

            // The asset list gets the file's own click URL, even when empty. For example, a file
            // "logo" with an empty click URL adds "{ aliasName: 'logo', localURL: '…', clickURL:
            // '' },".
            clickURL = fileOptions.clickUrl;
            options = options + "{ aliasName: '" + aliasName + "', localURL: '" + localURL + "', clickURL: '" + clickURL + "' },";
        }

        Timings finishTimings = this.aditionView.timings;
        if (finishTimings.templateSubstitutionFinished == -1L) {
            finishTimings.templateSubstitutionFinished = System.currentTimeMillis();
        }

        // trim the trailing "," and append Array ending "]"
        if (options.endsWith(",")) {
            // With no ordinary files options is just "[" and ends as "[]". With one it drops the
            // last comma, giving "[{…}]".
            options = options.substring(0, options.length() - 1);
        }
        options = options + "]";

        // Substitute Template, create output
        String output = template.replace("<!--|File[!Body-HTML!]|-->", file.equals("") ? optionDAO.body : file)

                .replace("{#|Asset-List|#}", options)
                .replace("{#|DefaultW|#}", String.valueOf(ad.width))
                .replace("{#|DefaultH|#}", String.valueOf(ad.height))
                .replace("{#|Background-Color|#}", optionDAO.backgroundColor)
                .replace("{#|Foreground-Color|#}", optionDAO.foregroundColor)
                .replace("{#|Animation-Time|#}", String.valueOf(optionDAO.animationTime))
                .replace("{#|Delay-Time|#}", String.valueOf(optionDAO.delayTime))
                .replace("{#|Uses-Custom-Close|#}", String.valueOf(optionDAO.usesCustomClose))
                .replace("{#|CloseImageW|#}", String.valueOf(optionDAO.closeImageSizeWidth))
                .replace("{#|CloseImageH|#}", String.valueOf(optionDAO.closeImageSizeHeight))
                .replace("{#|Close-Image-Place|#}", String.valueOf(optionDAO.closeImagePlace))
                .replace("{#|Closes-After|#}", optionDAO.closesAfter)
                .replace("{#|Expands-After|#}", optionDAO.expandsAfter)
                .replace("{#|Collapses-After|#}", optionDAO.collapsesAfter)
                .replace("{#|ExpandedW|#}", String.valueOf(optionDAO.expandsToWidth))
                .replace("{#|ExpandedH|#}", String.valueOf(optionDAO.expandsToHeight))
                .replace("{#|Corner-Radius|#}", String.valueOf(optionDAO.cornerRadius))
                .replace("{#|Border-Width|#}", String.valueOf(optionDAO.borderWidth))
                .replace("{#|Button-Text|#}", optionDAO.buttonText)
                .replace("{#|Button-Color|#}", optionDAO.buttonColor)
                .replace("{#|Button-Text-Color|#}", optionDAO.buttonTextColor)
                .replaceAll("\\{#\\|.*?\\|#\\}", "")
                .replaceAll("<!--\\|.*?\\|-->", "");

        return output;
    }

    /**
     * Downloads an ad from the adserver, caches it if it's HTML and returns a class representing the ad
     */
    @Override
    public final AdContainer doInBackground(Void... params) {
        // Stays null when the request fails, the response carries an error, or an exception is
        // thrown before it is assigned. onPostExecute treats null as a failed load.
        AdContainer ad = null;
        try {
            String userAgent = this.aditionView.getUserAgent();
            HttpConnection.AdResponse response;
            Timings startTimings = this.aditionView.timings;
            if (startTimings.requestStarted == -1L) {
                startTimings.requestStarted = System.currentTimeMillis();
            }
            // A non-empty custom adserver URL takes over the whole request, and adRequestDAO is
            // ignored.
            if (!this.aditionView.getCustomAdserverURL().equals("")) {
                response = new HttpConnection(0).adRequest(this.aditionView.getContext(), Uri.parse(this.aditionView.getCustomAdserverURL()), userAgent);
            } else {
                response = new HttpConnection(0).adRequest(this.aditionView.getContext(), this.adRequestDAO);
            }
            Timings finishTimings = this.aditionView.timings;
            if (finishTimings.requestFinished == -1L) {
                finishTimings.requestFinished = System.currentTimeMillis();
            }
            if (response.error == null) {
                ad = response.ad;
                // Only web ads are templated and cached here. Native ads are returned as parsed
                // and rendered in onPostExecute.
                if (ad.getViewType() == AdContainer.ViewType.WEB) {
                    AdDAO adDAO = (AdDAO) ad;
                    // The template is a bundled asset named by the ad type with "html" appended.
                    String html = FileUtil.getBase64Asset(adDAO.adType + "html");
                    html = this.substituteTemplate(html, adDAO);
                    CachedFile cachedFile = new CachedFile();
                    cachedFile.data = html.getBytes();
                    // Stored under the same URL that onPostExecute has the web view load.
                    RamCache.instance.files.put(localUrlForAd(adDAO), cachedFile);
                }
            }
        } catch (Exception e) {
            // a failed request leaves the ad empty
        }
        return ad;
    }

    /**
     * Sets the view to visible and places the web view in it
     */
    @Override
    public final void onPostExecute(AdContainer ad) {
        try {
            // A null ad ends load timing and adds no view.
            if (ad == null) {
                this.aditionView.getAdViewListener();
                this.aditionView.timings.finishAdLoad();
                return;
            }
            this.aditionView.getAdViewListener();

            AdViewContents contents = null;
            if (ad.getViewType() == AdContainer.ViewType.WEB) {
                AdDAO adDAO = (AdDAO) ad;
                String placementType = adDAO.placementType;
                String.format("[adview:%d] Serving Ad: Network %s, Campaign %s, Contentunit %s, Creative %s", this.aditionView.getAditionViewID(), adDAO.networkId, adDAO.campaignId, adDAO.contentunitId, adDAO.bannerId);
                // An empty placement type on the ad skips the comparison.
                if (!placementType.equals("") && !this.aditionView.getPlacementType().equals(placementType)) {
                    String.format("[adview:%d] ERROR: Placement type of ad (%s) doesn't match AditionView setting (%s)", this.aditionView.getAditionViewID(), placementType, this.aditionView.getPlacementType());
                }
                this.aditionView.setVisibility(View.VISIBLE);

                boolean hardwareAccelerationEnabled = adDAO.webviewConfig.hardwareAccelerated;

                this.aditionView.getWebviewConfig();

                Timings initTimings = this.aditionView.timings;
                if (initTimings.webViewInitStarted == -1L) {
                    initTimings.webViewInitStarted = System.currentTimeMillis();
                }
                final WebAdView webView = new WebAdView(this.aditionView.getContext(), this.aditionView);
                contents = webView;
                this.aditionView.contents = contents;

                // A hardware layer is only requested when the ad's own webview config asks for it.
                if (hardwareAccelerationEnabled)
                    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                Timings initFinishedTimings = this.aditionView.timings;
                if (initFinishedTimings.webViewInitFinished == -1L) {
                    initFinishedTimings.webViewInitFinished = System.currentTimeMillis();
                }
                Timings loadTimings = this.aditionView.timings;
                if (loadTimings.adLoadStarted == -1L) {
                    loadTimings.adLoadStarted = System.currentTimeMillis();
                }
                // Loads the page from the RAM cache entry written in doInBackground.
                webView.loadUrl(localUrlForAd(adDAO));
            } else if (ad.getViewType() == AdContainer.ViewType.NATIVE_IMAGE) {
                final ImageAdView imgView = new ImageAdView(this.aditionView.getContext(), this.aditionView);
                contents = imgView;
                this.aditionView.contents = contents;
                // A cast that does not match throws and ends in the catch below, which finishes
                // load timing.
                imgView.loadAd((NativeAdDAO) ad);
            } else if (ad.getViewType() == AdContainer.ViewType.CUSTOM_NATIVE) {
                // This branch attaches its own view and leaves contents null, so the shared attach
                // step below skips it.
                this.handleCustomNative(ad);
            }

            // Ad parameters are set before the view is added full size to the owning view.
            if (contents != null && ad.getViewType() != AdContainer.ViewType.CUSTOM_NATIVE) {
                this.aditionView.setAdParameters(ad);
                View view = contents.getView();
                this.aditionView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        } catch (Exception e) {
            // Any failure while building or attaching the view finishes load timing as a failed
            // load.
            this.aditionView.getAdViewListener();
            this.aditionView.timings.finishAdLoad();
        }
    }

    /**
     * Loads a native ad into the Adition SDK
     * @param ad Ad from the adserver     */
    public final void handleCustomNative(AdContainer ad) throws CustomNativeAdError {
        // initialize the `CustomNativeAdView` class and pass on the `ad` data
        CustomNativeAdView customNativeAdView = new CustomNativeAdView(this.aditionView.getContext(), this.aditionView);
        // contents is assigned first because getView is read back through it two lines later.
        this.aditionView.contents = customNativeAdView;
        this.aditionView.setAdParameters(ad);
        View view = this.aditionView.contents.getView();
        this.aditionView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Loading starts only after the view is attached to the owning view.
        customNativeAdView.loadAd((CustomNativeAdDAO) ad);
    }

    /**
     * Builds the cache key and the URL the web view loads from a fixed base and four ad ids joined
     * by underscores. Network 1, campaign 2, banner 3 and content unit 4 end in "1_2_3_4", so ads
     * sharing all four ids share one cache entry.
     */
    public static String localUrlForAd(AdDAO ad) {
        return "https://adsdk.adfarm1.velrolia.com/" +
                ad.networkId + "_" +
                ad.campaignId + "_" +
                ad.bannerId + "_" +
                ad.contentunitId;
    }
}
