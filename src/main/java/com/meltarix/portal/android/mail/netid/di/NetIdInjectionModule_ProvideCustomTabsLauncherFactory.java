/*
 * Builds a new CustomTabsLauncher on every get call from fixed values. These are a theme
 * attribute, a no-browser error string and a fresh ExternalUrlLauncher.
 */
package com.meltarix.portal.android.mail.netid.di;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.browser.ExternalUrlLauncher;
import com.meltarix.portal.android.mail.netid.R;

import dagger.internal.Factory;

public final class NetIdInjectionModule_ProvideCustomTabsLauncherFactory implements Factory<CustomTabsLauncher> {
  @Override
  public CustomTabsLauncher get() {
    // Two R classes are used here: the attribute comes from the looks package and the string comes
    // from this module's resources.
    return new CustomTabsLauncher(com.meltarix.portal.looks.R.attr.colorCustomTabToolbar, R.string.error_no_browser, new ExternalUrlLauncher());
  }
}
