/*
 * Creates a new LoadedBannerProvider with no arguments on every get(), so whether loaded banners
 * are shared depends on how the binding is scoped.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.android.mail.advertising.presentation.banner.LoadedBannerProvider;

import dagger.internal.Factory;

public final class MailListInjectionModule_ProvideLoadedBannerProviderFactory implements Factory {
    @Override
    public final Object get() {
        return new LoadedBannerProvider();
    }
}
