/*
 * Only keeps the Android Context passed at construction in a public field.
 */
package com.meltarix;

import android.content.Context;

public final class DavSyncInitializer {
    public final Context context;

    public DavSyncInitializer(Context context) {
        this.context = context;
    }
}
