/*
 * Binds the mark-inbox-ad-read use case to its implementation by delegating each get() to
 * MarkInboxAdReadUseCaseImpl_Factory.
 */
package com.meltarix.portal.android.mail.advertising.di;

import com.meltarix.portal.android.mail.advertising.domain.usecase.mark_ad_read.MarkInboxAdReadUseCaseImpl;
import com.meltarix.portal.android.mail.advertising.domain.usecase.mark_ad_read.MarkInboxAdReadUseCaseImpl_Factory;

import dagger.internal.Factory;

public final class AdvertisingInjectionModule_ProvideMarkInboxAdReadUseCaseAppCoreAdvertisingFactory implements Factory {
    public final MarkInboxAdReadUseCaseImpl_Factory implProvider;

    public AdvertisingInjectionModule_ProvideMarkInboxAdReadUseCaseAppCoreAdvertisingFactory(AdvertisingInjectionModule advertisingInjectionModule, MarkInboxAdReadUseCaseImpl_Factory markInboxAdReadUseCaseImpl_Factory) {
        this.implProvider = markInboxAdReadUseCaseImpl_Factory;
    }

    @Override
    public final Object get() {
        // The delegate decides whether a new implementation is built per call. The cast only
        // narrows that factory's Object result to the implementation type.
        return (MarkInboxAdReadUseCaseImpl) this.implProvider.get();
    }
}
