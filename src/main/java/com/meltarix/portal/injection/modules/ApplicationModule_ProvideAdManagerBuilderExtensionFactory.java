/*
 * Wraps the AdManagerBuilderExtensionInterface obtained from its provider in a new
 * ApplicationModule$provideAdManagerBuilderExtension$1 on each get call.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.advertising.domain.port.AdManagerBuilderExtensionInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideAdManagerBuilderExtensionFactory implements Factory {
  public final Provider<AdManagerBuilderExtensionInterface> extensionImplProvider;

  public ApplicationModule_ProvideAdManagerBuilderExtensionFactory(ApplicationModule module,
      Provider<AdManagerBuilderExtensionInterface> extensionImplProvider) {
    this.extensionImplProvider = extensionImplProvider;
  }

  @Override
  public final Object get() {
    AdManagerBuilderExtensionInterface extensionImpl = extensionImplProvider.get();
    // The wrapper receives the implementation fetched just above. Each call therefore produces a
    // new wrapper around whatever instance the provider returns.
    return new ApplicationModule$provideAdManagerBuilderExtension$1(extensionImpl);
  }
}
