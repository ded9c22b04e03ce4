/*
 * Holds a PushManager and a RESTPushRegistrar, each created directly with new in the constructor
 * rather than taken from the dependency graph. The constructor also pulls Preferences from the
 * live application component, so ComponentProvider must already hold that component when a
 * PushController is built.
 */
package com.meltarix.portal.push;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.core.controller.rest.PushManager;
import com.meltarix.portal.core.restmail.RESTPushRegistrar;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.injection.DaggerLiveApplicationComponent;

public final class PushController {
    public final PushManager pushManager;

    public final RESTPushRegistrar restPushRegistrar;

    public PushController() {
        restPushRegistrar = new RESTPushRegistrar();
        DaggerLiveApplicationComponent.LiveApplicationComponentImpl
                applicationComponent = (DaggerLiveApplicationComponent.LiveApplicationComponentImpl)
                 ComponentProvider.getApplicationComponent();

        Preferences preferences = applicationComponent.providePreferencesProvider.get();
        pushManager = new PushManager();
    }
}
