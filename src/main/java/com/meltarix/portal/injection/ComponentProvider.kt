/*
 * Creates and caches the application-wide Dagger component and hands it out to callers. The
 * component is built from one new instance of each feature module, an ApplicationModule wrapping
 * the application, and the application's dispatcher component. Lookups read a volatile field
 * without a lock, then check it again inside a lock on this object, so concurrent first calls end
 * up sharing one component. The parameterless getter only reads that field, so a call that passes
 * the application has to come first.
 */
package com.meltarix.portal.injection

import com.meltarix.portal.MailApplication
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule
import com.meltarix.portal.android.remoteconfig.cocosconfig.injection.OnboardingWizardCocosModule
import com.meltarix.portal.helpandfeedback.di.HelpAndFeedbackModule
import com.meltarix.portal.injection.modules.AppMonModule
import com.meltarix.portal.injection.modules.AppWidgetModule
import com.meltarix.portal.injection.modules.ApplicationModule
import com.meltarix.portal.injection.modules.AuthenticationDaggerModule
import com.meltarix.portal.injection.modules.CocosModule
import com.meltarix.portal.injection.modules.ComposeDaggerModule
import com.meltarix.portal.injection.modules.DataStorageModule
import com.meltarix.portal.injection.modules.DeveloperModule
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule
import com.meltarix.portal.injection.modules.LoginDaggerModule
import com.meltarix.portal.injection.modules.MailListExtensionModule
import com.meltarix.portal.injection.modules.MailOperationQueueModule
import com.meltarix.portal.injection.modules.MailSearchModule
import com.meltarix.portal.injection.modules.MailSyncDaggerModule
import com.meltarix.portal.injection.modules.NetworkModule
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule
import com.meltarix.portal.injection.modules.PgpDaggerModule
import com.meltarix.portal.injection.modules.RemoteConfigsDaggerModule
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule
import com.meltarix.portal.injection.modules.Smadi2DaggerModule
import com.meltarix.portal.injection.modules.TrackAndTraceModule
import com.meltarix.portal.injection.modules.TrackerModule
import com.meltarix.portal.injection.modules.Tracking2DaggerModule

object ComponentProvider {
    /**
     * Volatile so that a component written under the lock is visible to threads that read the
     * field without taking the lock. It stays null until the first successful build.
     */
    @JvmField
    @Volatile
    var applicationComponent: DaggerLiveApplicationComponent.LiveApplicationComponentImpl? = null

    /**
     * Returns the cached component and builds it on first use. Once the field is set, the
     * application argument is ignored.
     */
    @JvmStatic
    fun getApplicationComponent(application: MailApplication): ApplicationComponent =
        applicationComponent ?: synchronized(this) {
            // This second check happens inside the lock. A thread that waited while another thread
            // built the component returns that component instead of building a second one.
            applicationComponent ?: initialize(application).also {
                applicationComponent = it
            }
        }

    /**
     * Builds a fresh component on every call and does not store it, so calling this directly
     * bypasses the cache in the getter above.
     */
    @JvmStatic
    fun initialize(application: MailApplication): DaggerLiveApplicationComponent.LiveApplicationComponentImpl {
        // The arguments are positional, so their order has to match the generated constructor's
        // parameter order.
        return DaggerLiveApplicationComponent.LiveApplicationComponentImpl(
            ApplicationModule(application),
            NetworkModule(),
            AppWidgetModule(),
            TrackerModule(),
            DeveloperModule(),
            CocosModule(),
            OnboardingWizardCocosModule(),
            MailSearchModule(),
            ComposeDaggerModule(),
            PgpDaggerModule(),
            DraftSyncDaggerModule(),
            MailOperationQueueModule(),
            AppMonModule(),
            TrackAndTraceModule(),
            LoginDaggerModule(),
            OutboxSyncDaggerModule(),
            MailSyncDaggerModule(),
            MailListExtensionModule(),
            SecurityVerificationDaggerModule(),
            Tracking2DaggerModule(),
            Smadi2DaggerModule(),
            AlertCenterDaggerModule(),
            EsimDaggerModule(),
            DataStorageModule(),
            AuthenticationDaggerModule(),
            HelpAndFeedbackModule(),
            ScopeComponent.Module(),
            RemoteConfigsDaggerModule(),
            application.dispatcherComponent,
        )
    }

    /**
     * Throws IllegalStateException from checkNotNull if no component has been built yet.
     */
    @JvmStatic
    @Deprecated("")
    fun getApplicationComponent(): ApplicationComponent = checkNotNull(applicationComponent)
}
