package com.meltarix.portal.android.mail.advertising.data.interstitial;

import ads_mobile_sdk.cq3;
import ads_mobile_sdk.db0;
import ads_mobile_sdk.e71;
import ads_mobile_sdk.gj0;
import ads_mobile_sdk.gu0;
import ads_mobile_sdk.hb1;
import ads_mobile_sdk.hu0;
import ads_mobile_sdk.kn2;
import ads_mobile_sdk.of1;
import ads_mobile_sdk.pe0;
import ads_mobile_sdk.qr2;
import ads_mobile_sdk.qw2;
import ads_mobile_sdk.rg0;
import ads_mobile_sdk.rq2;
import ads_mobile_sdk.rr2;
import ads_mobile_sdk.sh1;
import ads_mobile_sdk.sq2;
import ads_mobile_sdk.sr2;
import ads_mobile_sdk.tr2;
import ads_mobile_sdk.v90;
import ads_mobile_sdk.xh1;
import ads_mobile_sdk.yc0;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

import kotlin.jvm.functions.Function1;

/**
 * Builds the ads SDK's interstitial loader for a request and starts loading the ad.
 */
public final class DoubleClickInterstitialLoader {
    /**
     * This method always throws and never returns normally.
     */
    public static void throwUnsupportedOperation(String message) {
        throw new UnsupportedOperationException(message);
    }

    /**
     * Assembles the SDK loader graph for the given request and runs it, reporting to the callback.
     */
    public void load(AdRequest request, DoubleClickInterstitialManager$loadInterstitial$3 callback) {
        // The results are discarded, but each call still throws NullPointerException if the static
        // field is null.
        xh1.d.getClass();
        hu0.a.getClass();
        // loadRunner and component both come from gu0.a() cast to db0, so a different return type
        // fails here with ClassCastException.
        of1 loadRunner = (of1) ((db0) gu0.a()).h3.get();
        db0 component = ((db0) gu0.a()).c;
        qw2 adFormat = qw2.INTERSTITIAL;
        // The same FALSE flag goes into both the loader config and the loader module, so changing
        // only one makes the two disagree.
        Boolean flag = Boolean.FALSE;
        // The request is wrapped twice, here and in configRequestFactory, and both wrappers hold
        // the same AdRequest.
        hb1 requestFactory = hb1.a(request);
        hb1 emptyFactory = pe0.a;
        // emptyFactory fills all three bundle slots and is also the second argument of the loader
        // config.
        tr2 emptyBundle = new tr2(emptyFactory, emptyFactory, emptyFactory);
        gj0 emptyBundleProvider = new gj0(emptyBundle);
        kn2 sourceProvider = component.u0;
        sr2 sourceModule = new sr2(sourceProvider);
        gj0 sourceModuleProvider = new gj0(sourceModule);
        hb1 formatFactory = hb1.a(adFormat);
        hb1 flagFactory = hb1.a(flag);
        hb1 configRequestFactory = hb1.a(request);
        yc0 requestConfig = new yc0(configRequestFactory);
        hb1 configFlagFactory = hb1.a(flag);
        rg0 configDependency = component.M0;
        kn2 coreProvider = component.h;
        kn2 settingsProvider = component.t;
        e71 loaderConfig = new e71(configFlagFactory, emptyFactory, formatFactory, requestConfig, sourceModuleProvider,
                coreProvider, settingsProvider, configDependency);
        gj0 loaderConfigProvider = new gj0(loaderConfig);
        qr2 defaultHandler = cq3.a_3;
        gj0 defaultHandlerProvider = new gj0(defaultHandler);
        rg0 stateDependency = component.u;
        rr2 handlerModule = new rr2(defaultHandlerProvider, stateDependency);
        gj0 handlerModuleProvider = new gj0(handlerModule);
        kn2 loaderFactoryProvider = component.S3;
        kn2 adsConfigProvider = component.G;
        kn2 appProvider = component.d;
        v90 eventSink = component.T3;
        kn2 loggerProvider = component.b0;
        // Several arguments share a type (kn2, gj0, hb1), so putting them in another order still
        // compiles but passes the wrong values.
        sq2 loaderModule = new sq2(loaderFactoryProvider, stateDependency, requestFactory, emptyBundleProvider,
                settingsProvider, adsConfigProvider, sourceModuleProvider, formatFactory, appProvider, flagFactory,
                loaderConfigProvider, eventSink, handlerModuleProvider, loggerProvider);
        // A new loader graph is built on every load call, and nothing is reused between calls.
        rq2 loader = (rq2) new gj0(loaderModule).get();
        // load returns nothing; its outcome is reported only through the callback passed along
        // with the loader.
        loadRunner.a((Function1) new sh1(loader, callback, null));
    }

    public DoubleClickInterstitialLoader() {
    }
}
