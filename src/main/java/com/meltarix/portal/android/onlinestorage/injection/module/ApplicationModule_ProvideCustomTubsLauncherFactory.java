/*
 * Dagger factory for a CustomTabsLauncher; get() delegates to the static
 * provideCustomTubsLauncher.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.browser.ExternalUrlLauncher;
import com.meltarix.portal.android.onlinestorage.module.R;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideCustomTubsLauncherFactory implements Factory {
  public final ApplicationModule module;

  public ApplicationModule_ProvideCustomTubsLauncherFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return provideCustomTubsLauncher(module);
  }

  /**
   * Builds a new launcher on every call from the colorCustomTabToolbar attribute, the
   * cloud_error_no_browser string resource and a new ExternalUrlLauncher.
   */
  public static CustomTabsLauncher provideCustomTubsLauncher(ApplicationModule instance) {
    return new CustomTabsLauncher(R.attr.colorCustomTabToolbar, R.string.cloud_error_no_browser,
        new ExternalUrlLauncher());
  }
}
