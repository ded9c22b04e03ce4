package com.meltarix.portal.modules.di;

import com.meltarix.portal.modules.MailHostApi;

import dagger.Module;
import dagger.Provides;

/**
 * To be implemented by the host app and made available
 * to the modules to connect services from the host app.
 */
@Module
public final class MailHostApiModule {

    public final MailHostApi hostApi;

    /**
     * The instance passed here is the one handed out on every request.
     */
    public MailHostApiModule(MailHostApi hostApi) {
        this.hostApi = hostApi;
    }

    /**
     * Returns the constructor argument unchanged, never a new or wrapped object.
     */
    @Provides
    MailHostApi provideHostApi(){
        return hostApi;
    }
}
