/*
 * Holds the process-wide dependency component for the newsletter web view. init builds it from the
 * host-supplied adapter, context and colour provider, plus the tracker taken from TrackingModule,
 * so init must run before anything reads the component.
 */
package com.meltarix.portal.newsletter

import android.content.Context
import com.meltarix.portal.android.mail.tracking.TrackingModule
import com.meltarix.portal.newsletter.di.DaggerNewsletterWebViewInjectionComponent
import com.meltarix.portal.newsletter.di.NewsletterWebViewInjectionComponent
import com.meltarix.portal.newsletter.di.NewsletterWebViewInjectionModule
import com.meltarix.portal.newsletter.util.LottieColorsProvider

object NewsletterWebViewModule {

    /**
     * Reading this before init has run throws UninitializedPropertyAccessException, and only this
     * object can assign it.
     */
    internal lateinit var newsletterWebViewInjectionComponent: NewsletterWebViewInjectionComponent
        private set

    fun init(
        appContext: Context,
        newsletterWebViewModuleAdapter: NewsletterWebViewModuleAdapter,
        lottieColorsProvider: LottieColorsProvider
    ) {
        // Each call builds a fresh component that replaces the previous one.
        // TrackingModule.trackingComponent must already be set up, because its tracker is fetched
        // here.
        newsletterWebViewInjectionComponent = DaggerNewsletterWebViewInjectionComponent.builder()
            .newsletterWebViewInjectionModule(
                NewsletterWebViewInjectionModule(
                    appContext,
                    newsletterWebViewModuleAdapter,
                    lottieColorsProvider,
                    TrackingModule.trackingComponent.getTracker()
                )
            )
            .build()
    }
}
