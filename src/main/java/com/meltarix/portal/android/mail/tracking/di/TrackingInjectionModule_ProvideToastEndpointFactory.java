/*
 * Creates a new ToastDisplayingEndpoint on every get call. The module is stored, but building the
 * endpoint takes nothing from it or from any other dependency.
 */
package com.meltarix.portal.android.mail.tracking.di;

import com.meltarix.portal.android.mail.tracking.endpoints.ToastDisplayingEndpoint;

import dagger.internal.Factory;

public final class TrackingInjectionModule_ProvideToastEndpointFactory implements Factory {
  public final TrackingInjectionModule module;

  public TrackingInjectionModule_ProvideToastEndpointFactory(TrackingInjectionModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return new ToastDisplayingEndpoint();
  }
}
