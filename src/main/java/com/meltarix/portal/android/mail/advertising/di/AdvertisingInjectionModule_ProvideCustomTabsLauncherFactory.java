/*
 * Builds a new CustomTabsLauncher on every get() from a toolbar-colour theme attribute, a
 * no-browser error string resource and a fresh ExternalUrlLauncher.
 */
package com.meltarix.portal.android.mail.advertising.di;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.browser.ExternalUrlLauncher;
import com.meltarix.portal.android.mail.advertising.R;

import dagger.internal.Factory;

public final class AdvertisingInjectionModule_ProvideCustomTabsLauncherFactory implements Factory {
    @Override
    public final Object get() {
        return new CustomTabsLauncher(R.attr.colorCustomTabToolbar, R.string.error_no_browser, new ExternalUrlLauncher());
    }
}
