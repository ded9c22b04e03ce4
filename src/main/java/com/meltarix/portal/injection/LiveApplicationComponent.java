/*
 * Declares the application-wide Dagger component for the live app. It combines the bindings of the
 * listed modules into one graph and takes a DispatcherComponent as a dependency, whose exposed
 * bindings become usable by those modules. It extends ApplicationComponent, so its accessors and
 * injection methods come from there. The nested Builder is the only way to create it: callers pass
 * module instances and the DispatcherComponent, then call build.
 */
package com.meltarix.portal.injection;

import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.lib.workmanager.di.WorkManagerComponent;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.cloud.CloudModule;
import com.meltarix.portal.helpandfeedback.di.HelpAndFeedbackModule;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.AuthenticationDaggerModule;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.DataStorageModule;
import com.meltarix.portal.injection.modules.DatabaseDaggerModule;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.MailViewDaggerModule;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.android.remoteconfig.cocosconfig.injection.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.Smadi2DaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.injection.modules.VirtualFolderModule;

import dagger.Component;

/**
 * Every binding key must be provided exactly once across these modules and the dependency,
 * otherwise Dagger reports a duplicate binding. Adding a module that binds a type already provided
 * elsewhere breaks the graph. ScopeComponent.Module appears here as well, so the same
 * scope-providing methods used by DaggerScopeComponent are part of this graph. Their dispatcher
 * inputs must then be bound somewhere within it.
 */
@Component(
        modules = {
                ApplicationModule.class,
                NetworkModule.class,
                AppWidgetModule.class,
                TrackerModule.class,
                DeveloperModule.class,
                CocosModule.class,
                OnboardingWizardCocosModule.class,
                MailSearchModule.class,
                ComposeDaggerModule.class,
                PgpDaggerModule.class,
                DraftSyncDaggerModule.class,
                MailOperationQueueModule.class,
                AppMonModule.class,
                TrackAndTraceModule.class,
                DatabaseDaggerModule.class,
                VirtualFolderModule.class,
                LoginDaggerModule.class,
                OutboxSyncDaggerModule.class,
                MailSyncDaggerModule.class,
                MailListExtensionModule.class,
                SecurityVerificationDaggerModule.class,
                Tracking2DaggerModule.class,
                Smadi2DaggerModule.class,
                MailViewDaggerModule.class,
                AlertCenterDaggerModule.class,
                EsimDaggerModule.class,
                DataStorageModule.class,
                AuthenticationDaggerModule.class,
                HelpAndFeedbackModule.class,
                CloudModule.class,
                WorkManagerComponent.Module.class,
                ScopeComponent.Module.class,
        },
        dependencies = {
                DispatcherComponent.class,
        }
)
public interface LiveApplicationComponent extends ApplicationComponent {

        // A setter is needed for each dependency component, and for any module Dagger cannot
        // construct itself. Listed modules with no setter are created by Dagger when they have a
        // usable no-argument constructor. A module that does have a setter but is not passed is
        // also created that way when possible.
        @Component.Builder
        interface Builder {
                /**
                 * Returning LiveApplicationComponent.Builder or plain Builder names the same type,
                 * so setters can be chained either way.
                 */
                LiveApplicationComponent.Builder applicationModule(ApplicationModule applicationModule);

                LiveApplicationComponent.Builder appWidgetModule(AppWidgetModule appWidgetModule);

                /**
                 * Dagger matches a setter by its parameter type, so the parameter name has no
                 * effect on which module is set.
                 */
                Builder networkModule(NetworkModule mailApplicationModule);

                Builder trackerModule(TrackerModule trackerModule);

                LiveApplicationComponent.Builder developerModule(DeveloperModule developerModule);

                /**
                 * DispatcherComponent is a dependency, not a module, so build throws
                 * IllegalStateException if this setter was never called.
                 */
                Builder dispatcherComponent(DispatcherComponent coroutineDispatcherModule);

                Builder draftSyncDaggerModule(DraftSyncDaggerModule draftSyncDaggerModule);

                Builder trackAndTraceModule(TrackAndTraceModule trackAndTraceModule);

                Builder loginDaggerModule(LoginDaggerModule loginDaggerModule);

                Builder dataStorageModule(DataStorageModule dataStorageModule);

                Builder tracking2DaggerModule(Tracking2DaggerModule tracking2DaggerModule);

                Builder esimDaggerModule(EsimDaggerModule esimDaggerModule);

                Builder alertCenterDaggerModule(AlertCenterDaggerModule alertCenterDaggerModule);

                /**
                 * Only after build do the module instances and the dependency become fixed for
                 * this component.
                 */
                LiveApplicationComponent build();
        }
}
