/*
 * Clears stored sign-in data through the zbn singleton, then checks the registered API clients. If
 * any client exists, it takes the first one, calls a helper and returns early. Otherwise, if a
 * GoogleApiManager instance exists, it increments that manager's counter and posts message 10 to
 * its handler.
 */
package com.google.android.gms.auth.api.signin.internal;

import ads_mobile_sdk.j$$ExternalSyntheticBUOutline0;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.logging.Logger;

import java.util.Iterator;
import java.util.Set;

public final class zbm {
    public static final Logger zba = new Logger("GoogleSignInCommon");

    public zbm() {
    }

    public static void zbh(Context context) {
        // Storage is cleared before any client handling, so the wipe also happens on the early
        // return.
        zbn.zbc(context).zbd();
        Set clients = GoogleApiClient.zaa;
        // The lock is only taken once before iterating
        synchronized (clients) {
        }
        Iterator iterator = clients.iterator();
        if (iterator.hasNext()) {
            // Only the first client is reached
            iterator.next();
            j$$ExternalSyntheticBUOutline0.m();
            return;
        }
        synchronized (GoogleApiManager.zae) {
            GoogleApiManager manager = GoogleApiManager.zah;
            if (manager != null) {
                manager.zan_2.incrementAndGet();
                Handler handler = manager.zas;
                // Posting at the front of the queue makes this message run before anything already
                // queued on that handler.
                handler.sendMessageAtFrontOfQueue(handler.obtainMessage(10));
            }
        }
    }
}
