/*
 * Builds a CustomTabsLauncher configured with a theme attribute for the toolbar colour, a
 * no-browser error string and an ExternalUrlLauncher.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.browser.ExternalUrlLauncher;
import com.meltarix.portal.looks.R;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideCustomTabsLauncherFactory implements Factory {
  public final ApplicationModule module;

  public ApplicationModule_ProvideCustomTabsLauncherFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return provideCustomTabsLauncher(module);
  }

  /**
   * The module instance is unused. The resource IDs come from two different R classes: the looks
   * attribute and the login module's error string.
   */
  public static CustomTabsLauncher provideCustomTabsLauncher(ApplicationModule instance) {
    return new CustomTabsLauncher(R.attr.colorCustomTabToolbar,
        com.meltarix.portal.android.mail.login.R.string.error_no_browser,
        new ExternalUrlLauncher());
  }
}
