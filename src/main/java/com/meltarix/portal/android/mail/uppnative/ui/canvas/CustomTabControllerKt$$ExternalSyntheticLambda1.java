package com.meltarix.portal.android.mail.uppnative.ui.canvas;

import android.net.Uri;

import com.meltarix.portal.android.mail.uppnative.ui.UppNativeActivity;

import kotlin.text.StringsKt___StringsJvmKt;

public final /* synthetic */ class CustomTabControllerKt$$ExternalSyntheticLambda1 implements Runnable {
    public final /* synthetic */ UppNativeActivity activity;

    public /* synthetic */ CustomTabControllerKt$$ExternalSyntheticLambda1(UppNativeActivity uppNativeActivity) {
        this.activity = uppNativeActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        UppNativeActivity activity = this.activity;
        // Read from the activity when the task runs, not when it was posted.
        CustomTabController$ConsumableUris customTabResultUris = activity.customTabResultUris;
        Uri successUri = customTabResultUris.successUri;
        Uri receivedUri = customTabResultUris.receivedUri;
        // A received URI containing the success URI counts as opened, anything else as closed
        if (receivedUri != null) {
            String receivedUriString = receivedUri.toString();
            // Case-sensitive substring test. A null successUri becomes the text "null", so only
            // URIs containing that text count as opened.
            if (StringsKt___StringsJvmKt.contains(receivedUriString, String.valueOf(successUri), false)) {
                activity.onCustomTabReturned(new UppNativeCanvasEvent.UriOpened(receivedUri));
            } else {
                activity.onCustomTabReturned(UppNativeCanvasEvent.CanvasClosed.INSTANCE);
            }
        } else {
            activity.onCustomTabReturned(UppNativeCanvasEvent.CanvasClosed.INSTANCE);
        }
        // The URIs are consumed once handled
        activity.customTabResultUris = new CustomTabController$ConsumableUris(null, null);
    }
}
