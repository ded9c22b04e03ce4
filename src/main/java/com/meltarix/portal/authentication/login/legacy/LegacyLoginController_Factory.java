/*
 * Supplies LegacyLoginController instances for Dagger by pulling four dependencies from injected
 * providers and passing them to the controller's constructor. The component hands the providers to
 * create() once, and each later get() reads every provider and builds a new controller through
 * newInstance(). Nothing is stored apart from the providers, so how long each controller or
 * dependency lives is decided by the providers passed in.
 */
package com.meltarix.portal.authentication.login.legacy;

import android.content.Context;

import com.meltarix.portal.android.lib.authenticator.EncryptHelper;
import com.meltarix.portal.authentication.login.legacy.personalagentcontextlocation.LoadPersonalAgentContextLocationUseCase;
import com.meltarix.portal.authentication.login.legacy.token.LoadLegacyTokenUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope annotation only records AuthenticationScope for Dagger; nothing in this class caches,
 * so get() alone returns a new controller on every call.
 */
@ScopeMetadata("com.meltarix.portal.authentication.di.AuthenticationScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LegacyLoginController_Factory implements Factory<LegacyLoginController> {
  // Each field is held as a Provider rather than a value, so a dependency is fetched only when a
  // controller is built, not when the factory is created.
  private final Provider<Context> contextProvider;

  private final Provider<EncryptHelper> encryptHelperProvider;

  private final Provider<LoadPersonalAgentContextLocationUseCase> loadPersonalAgentContextLocationProvider;

  private final Provider<LoadLegacyTokenUseCase> loadLegacyTokenProvider;

  public LegacyLoginController_Factory(Provider<Context> contextProvider,
      Provider<EncryptHelper> encryptHelperProvider,
      Provider<LoadPersonalAgentContextLocationUseCase> loadPersonalAgentContextLocationProvider,
      Provider<LoadLegacyTokenUseCase> loadLegacyTokenProvider) {
    this.contextProvider = contextProvider;
    this.encryptHelperProvider = encryptHelperProvider;
    this.loadPersonalAgentContextLocationProvider = loadPersonalAgentContextLocationProvider;
    this.loadLegacyTokenProvider = loadLegacyTokenProvider;
  }

  @Override
  public LegacyLoginController get() {
    // Calls the providers in constructor order: context, encryptHelper, the context-location use
    // case, then the token use case; if any provider throws, no controller is created.
    return newInstance(contextProvider.get(), encryptHelperProvider.get(), loadPersonalAgentContextLocationProvider.get(), loadLegacyTokenProvider.get());
  }

  public static LegacyLoginController_Factory create(Provider<Context> contextProvider,
      Provider<EncryptHelper> encryptHelperProvider,
      Provider<LoadPersonalAgentContextLocationUseCase> loadPersonalAgentContextLocationProvider,
      Provider<LoadLegacyTokenUseCase> loadLegacyTokenProvider) {
    return new LegacyLoginController_Factory(contextProvider, encryptHelperProvider, loadPersonalAgentContextLocationProvider, loadLegacyTokenProvider);
  }

  // Builds the controller from values already in hand without touching any provider, for callers
  // that resolve the dependencies themselves.
  public static LegacyLoginController newInstance(Context context, EncryptHelper encryptHelper,
      LoadPersonalAgentContextLocationUseCase loadPersonalAgentContextLocationUseCase,
      LoadLegacyTokenUseCase loadLegacyTokenUseCase) {
    return new LegacyLoginController(context, encryptHelper, loadPersonalAgentContextLocationUseCase, loadLegacyTokenUseCase);
  }
}
