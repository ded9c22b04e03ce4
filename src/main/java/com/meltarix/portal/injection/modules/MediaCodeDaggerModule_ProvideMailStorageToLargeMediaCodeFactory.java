/*
 * Looks up a string resource through the injected application context and returns it, asking the
 * provider for the context on each call.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;


import com.meltarix.portal.mail.R;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MediaCodeDaggerModule_ProvideMailStorageToLargeMediaCodeFactory implements Factory {
    public final Provider<Context> appContextProvider;
    public final MediaCodeDaggerModule module;

    public MediaCodeDaggerModule_ProvideMailStorageToLargeMediaCodeFactory(MediaCodeDaggerModule module, Provider<Context> appContextProvider) {
        this.module = module;
        this.appContextProvider = appContextProvider;
    }

    @Override
    public final Object get() {
        Context context = this.appContextProvider.get();
        // The text is read fresh on every call, so a change of locale between calls gives a
        // differently localized string.
        String string = context.getString(R.string.mc_premium_mailstorage_newmailcompose);
        return string;
    }
}
