/*
 * Android service whose binder is the authority-config stub taken from the application's
 * dependency graph.
 */
package com.meltarix.portal.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.injection.DaggerLiveApplicationComponent;

public final class AuthorityConfigService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Casts to the generated component implementation to reach its stub provider field
        // directly.
        return (
                (DaggerLiveApplicationComponent.LiveApplicationComponentImpl) ComponentProvider.getApplicationComponent()
        ).authorityConfigServiceStubImplProvider.get();

    }
}
