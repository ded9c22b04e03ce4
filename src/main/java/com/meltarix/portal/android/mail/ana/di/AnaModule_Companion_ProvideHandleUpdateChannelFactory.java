/*
 * Supplies the FallbackActionHandler for HandleUpdate actions, an AppVersionUpdateHandler that
 * opens URLs through an ExternalUrlLauncher.
 */
package com.meltarix.portal.android.mail.ana.di;

import com.meltarix.portal.android.lib.browser.ExternalUrlLauncher;
import com.meltarix.portal.android.mail.ana.action.FallbackAction;
import com.meltarix.portal.android.mail.ana.fallback.AppVersionUpdateHandler;
import com.meltarix.portal.android.mail.ana.fallback.FallbackActionHandler;

import dagger.internal.Factory;

public final class AnaModule_Companion_ProvideHandleUpdateChannelFactory implements Factory<FallbackActionHandler<FallbackAction.HandleUpdate>> {
  @Override
  public FallbackActionHandler<FallbackAction.HandleUpdate> get() {
    // Each call builds a new handler and a new launcher, with nothing injected.
    return new AppVersionUpdateHandler(new ExternalUrlLauncher());
  }
}
