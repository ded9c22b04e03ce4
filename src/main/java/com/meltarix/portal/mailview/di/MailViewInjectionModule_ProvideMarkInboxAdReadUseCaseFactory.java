/*
 * Supplies the use case that marks inbox ads read. It takes the use case from the advertising
 * module's component instead of building one, and needs that component to be set up before get()
 * is called.
 */
package com.meltarix.portal.mailview.di;

import com.meltarix.portal.android.mail.advertising.di.AdvertisingModule;
import com.meltarix.portal.android.mail.advertising.domain.usecase.mark_ad_read.MarkInboxAdReadUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailViewInjectionModule_ProvideMarkInboxAdReadUseCaseFactory implements Factory {

    /**
     * One shared stateless factory instance, created lazily on first access to this holder class.
     */
    public static final class InstanceHolder {
        public static final MailViewInjectionModule_ProvideMarkInboxAdReadUseCaseFactory INSTANCE =
                new MailViewInjectionModule_ProvideMarkInboxAdReadUseCaseFactory();
    }

    @Override
    public Object get() {
        MarkInboxAdReadUseCase result = AdvertisingModule.getComponent().provideMarkInboxAdReadUseCaseAppCoreAdvertisingProvider.get();
        Preconditions.checkNotNullFromProvides(result);
        return result;
    }
}
