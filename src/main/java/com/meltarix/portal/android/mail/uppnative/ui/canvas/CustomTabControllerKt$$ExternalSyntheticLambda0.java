package com.meltarix.portal.android.mail.uppnative.ui.canvas;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultCallback;

import com.meltarix.portal.android.mail.uppnative.ui.UppNativeActivity;

/**
 * Callback for the custom tab's return. The result object is never read; the outcome comes from
 * the URIs stored on the activity, read by the posted task.
 */
public final /* synthetic */ class CustomTabControllerKt$$ExternalSyntheticLambda0 implements ActivityResultCallback {
    public final /* synthetic */ UppNativeActivity activity;

    public /* synthetic */ CustomTabControllerKt$$ExternalSyntheticLambda0(UppNativeActivity uppNativeActivity) {
        this.activity = uppNativeActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Handle the returned custom tab on the main thread
        new Handler(Looper.getMainLooper()).post(new CustomTabControllerKt$$ExternalSyntheticLambda1(this.activity));
    }
}
