package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.modules.MailHostApi;

/**
 * Holds the three objects given at construction. The factories here read fileModule and hostApi
 * directly.
 */
public final class ApplicationModule {

    public final Context applicationContext;
    public final FileModule fileModule;
    public final MailHostApi hostApi;

    public ApplicationModule(Context context, FileModule fileModule, MailHostApi hostApi) {
        applicationContext = context;
        this.fileModule = fileModule;
        this.hostApi = hostApi;
    }
}
