/*
 * Supplies the handler for OpenInSystem fallback actions, an OpenInSystemHandler that relies on an
 * ExternalUrlLauncher.
 */
package com.meltarix.portal.android.mail.ana.di;

import com.meltarix.portal.android.lib.browser.ExternalUrlLauncher;
import com.meltarix.portal.android.mail.ana.action.FallbackAction;
import com.meltarix.portal.android.mail.ana.fallback.FallbackActionHandler;
import com.meltarix.portal.android.mail.ana.fallback.OpenInSystemHandler;

import dagger.internal.Factory;

public final class AnaModule_Companion_ProvideOpenInSystemHandlerFactory implements Factory<FallbackActionHandler<FallbackAction.OpenInSystem>> {
  @Override
  public FallbackActionHandler<FallbackAction.OpenInSystem> get() {
    // Each call builds a new handler with its own new launcher, and nothing is injected.
    return new OpenInSystemHandler(new ExternalUrlLauncher());
  }
}
