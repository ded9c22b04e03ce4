/*
 * Defines the live app's Dagger component, which extends ApplicationComponent and builds its
 * object graph from five modules plus the bindings exposed by a DispatcherComponent. Callers get
 * it through the nested Builder by supplying modules and the dispatcher component, then calling
 * build().
 */
package com.meltarix.portal.android.onlinestorage.injection;

import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.onlinestorage.injection.module.AppMonModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.PremiumTrackingModule;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule;

import dagger.Component;

@Component(dependencies = DispatcherComponent.class, modules = {
        ApplicationModule.class,
        TrackerModule.class,
        SmartDriveModule.class,
        AppMonModule.class,
        PremiumTrackingModule.class
})
public interface LiveApplicationComponent extends ApplicationComponent {

    // Each setter takes one module or the dispatcher component. Dagger's build() rejects a missing
    // dispatcherComponent, and rejects a missing module only when the component cannot create that
    // module itself.
    @Component.Builder
    interface Builder {
        LiveApplicationComponent build();
        Builder applicationModule(ApplicationModule module);
        Builder dispatcherComponent(DispatcherComponent dispatcherComponent);
        Builder trackerModule(TrackerModule module);
        Builder smartDriveModule(SmartDriveModule module);
        Builder premiumTrackingModule(PremiumTrackingModule module);
    }

}
