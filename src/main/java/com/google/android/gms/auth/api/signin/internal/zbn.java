/*
 * Keeps either a tracking label string or the app's sign-in Storage in one Object field, depending
 * on which constructor built it. As a tracking section, it reports a user-action event on the mail
 * application page that carries the label. As the sign-in store, it is a lazily created
 * process-wide singleton built from the application context, and it reads the default account's
 * saved options on creation. zbd empties the stored preferences while holding the storage lock.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection;
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea;
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType;
import com.meltarix.portal.android.mail.tracking2.model.EventData;
import com.meltarix.portal.android.mail.tracking2.model.PageType;

import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public final class zbn implements HostTrackerSection {
    public static zbn zbd;
    public final Object zba;

    @Override
    public EventData getTracking2EventData() {
        // The String cast only holds for instances built with the String constructor.
        return new EventData(BusinessEventType.USER_ACTION, (String) zba, PageType.APPLICATION, ApplicationArea.MAIL, null, null);
    }

    public zbn(String str) {
        zba = str;
    }

    public zbn(Context context) {
        zba = Storage.getInstance(context);
        ((Storage) zba).getSavedDefaultGoogleSignInAccount();
        String defaultAccountId = ((Storage) zba).zab("defaultGoogleSignInAccount");

        // TextUtils.isEmpty treats a null id as empty, so a missing default account skips the
        // options lookup.
        if (!TextUtils.isEmpty(defaultAccountId)) {
            String optionsJson = ((Storage) zba).zab(Storage.zae("googleSignInOptions", defaultAccountId));
            if (optionsJson != null) {
                try {
                    GoogleSignInOptions.zaa(optionsJson);
                } catch (JSONException ignore) {
                }
            }
        }
    }

    public static zbn zbc(Context context) {
        synchronized (zbn.class) {
            // The application context keeps the long-lived singleton tied to the app instead of to
            // the caller's context.
            Context applicationContext = context.getApplicationContext();
            synchronized (zbn.class) {
                zbn instance = zbd;
                if (instance == null) {
                    zbn created = new zbn(applicationContext);
                    zbd = created;
                    return created;
                }
                return instance;
            }
        }
    }

    public synchronized void zbd() {
        Storage storage = (Storage) this.zba;
        ReentrantLock reentrantLock = storage.zac;
        reentrantLock.lock();
        try {
            // clear() followed by apply() removes every key in these preferences.
            storage.zad.edit().clear().apply();
            reentrantLock.unlock();
        } catch (Throwable th) {
            // The lock is released on failure as well, and then the error is rethrown.
            reentrantLock.unlock();
            throw th;
        }
    }
}
