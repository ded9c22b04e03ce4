/*
 * Resolves a string resource from the application context and returns it as this provision's
 * value, reading it again on every get call.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;


import com.meltarix.portal.mail.R;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MediaCodeDaggerModule_ProvideMailAttachmentToLargeMediaCodeFactory implements Factory {
    public final Provider<Context> appContextProvider;
    public final MediaCodeDaggerModule module;

    public MediaCodeDaggerModule_ProvideMailAttachmentToLargeMediaCodeFactory(MediaCodeDaggerModule module, Provider<Context> appContextProvider) {
        this.module = module;
        this.appContextProvider = appContextProvider;
    }

    @Override
    public final Object get() {
        Context context = this.appContextProvider.get();
        // getString resolves the resource against the context's current configuration, so the
        // returned text follows the active locale at the time of the call.
        String string = context.getString(R.string.mc_mail_composeAttachmentSize);
        return string;
    }
}
