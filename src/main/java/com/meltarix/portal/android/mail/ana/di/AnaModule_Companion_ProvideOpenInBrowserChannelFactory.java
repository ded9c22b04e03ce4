/*
 * Supplies the handler for OpenInBrowser fallback actions, an OpenInCustomTabHandler built from a
 * Custom Tabs launcher and an external URL launcher. The Custom Tabs launcher comes from an
 * injected factory, but the ExternalUrlLauncher is created directly.
 */
package com.meltarix.portal.android.mail.ana.di;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.browser.ExternalUrlLauncher;
import com.meltarix.portal.android.mail.ana.action.FallbackAction;
import com.meltarix.portal.android.mail.ana.fallback.FallbackActionHandler;
import com.meltarix.portal.android.mail.ana.fallback.OpenInCustomTabHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnaModule_Companion_ProvideOpenInBrowserChannelFactory implements Factory<FallbackActionHandler<FallbackAction.OpenInBrowser>> {
  public final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  /**
   * Takes a Factory but stores it as a Provider, since get() only calls get() on it.
   */
  public AnaModule_Companion_ProvideOpenInBrowserChannelFactory(
      Factory<CustomTabsLauncher> customTabsLauncherProvider) {
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  @Override
  public FallbackActionHandler<FallbackAction.OpenInBrowser> get() {
    CustomTabsLauncher customTabsLauncher = customTabsLauncherProvider.get();
    // A new handler and a new ExternalUrlLauncher are built on every call, while the Custom Tabs
    // launcher comes from the injected factory.
    return new OpenInCustomTabHandler(customTabsLauncher, new ExternalUrlLauncher());
  }
}
