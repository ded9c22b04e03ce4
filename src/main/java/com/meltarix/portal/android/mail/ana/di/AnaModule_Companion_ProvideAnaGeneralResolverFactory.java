/*
 * Builds an AnaGeneralResolver on demand. The constructor stores seven upstream providers, and
 * each get() pulls one value from every provider and hands them all to a new resolver. Nothing is
 * cached here, so whether two resolvers share collaborators depends on how the supplied providers
 * are scoped. The three fallback handlers are kept apart by their FallbackAction type argument, so
 * each handler only receives its own kind of action.
 */
package com.meltarix.portal.android.mail.ana.di;

import com.meltarix.portal.android.mail.ana.action.FallbackAction;
import com.meltarix.portal.android.mail.ana.debug.AnaActivityNameGuard;
import com.meltarix.portal.android.mail.ana.debug.AnaActivityNameGuard_Factory;
import com.meltarix.portal.android.mail.ana.fallback.FallbackActionHandler;
import com.meltarix.portal.android.mail.ana.fallback.SharedLoginUrlProvider;
import com.meltarix.portal.android.mail.ana.resolver.AnaActionResolver;
import com.meltarix.portal.android.mail.ana.resolver.AnaGeneralResolver;
import com.meltarix.portal.android.mail.ana.uri.AnaUriParser;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.SetFactory;

import java.util.Set;

public final class AnaModule_Companion_ProvideAnaGeneralResolverFactory implements Factory<AnaGeneralResolver> {
  /**
   * Declared as a plain Provider even though the constructor takes a SetFactory, so get() only
   * needs the Set it yields.
   */
  public final Provider<Set<AnaActionResolver>> resolversProvider;

  /**
   * Handler for the OpenInBrowser fallback; the next two fields hold the OpenInSystem and
   * HandleUpdate handlers.
   */
  public final Provider<FallbackActionHandler<FallbackAction.OpenInBrowser>> openInBrowserChannelProvider;

  public final Provider<FallbackActionHandler<FallbackAction.OpenInSystem>> openInSystemHandlerProvider;

  public final Provider<FallbackActionHandler<FallbackAction.HandleUpdate>> handleUpdateChannelProvider;

  public final Provider<AnaUriParser> uriParserProvider;

  public final Provider<SharedLoginUrlProvider> sharedLoginUrlProvider;

  /**
   * Kept as the concrete AnaActivityNameGuard_Factory type rather than a Provider, which is why
   * get() casts its result.
   */
  public final AnaActivityNameGuard_Factory guardProvider;

  public AnaModule_Companion_ProvideAnaGeneralResolverFactory(
      SetFactory<AnaActionResolver> resolversProvider,
      Provider<FallbackActionHandler<FallbackAction.OpenInBrowser>> openInBrowserChannelProvider,
      Provider<FallbackActionHandler<FallbackAction.OpenInSystem>> openInSystemHandlerProvider,
      Provider<FallbackActionHandler<FallbackAction.HandleUpdate>> handleUpdateChannelProvider,
      Provider<AnaUriParser> uriParserProvider, Provider<SharedLoginUrlProvider> sharedLoginUrlProvider,
      AnaActivityNameGuard_Factory guardProvider) {
    this.resolversProvider = resolversProvider;
    this.openInBrowserChannelProvider = openInBrowserChannelProvider;
    this.openInSystemHandlerProvider = openInSystemHandlerProvider;
    this.handleUpdateChannelProvider = handleUpdateChannelProvider;
    this.uriParserProvider = uriParserProvider;
    this.sharedLoginUrlProvider = sharedLoginUrlProvider;
    this.guardProvider = guardProvider;
  }

  @Override
  public AnaGeneralResolver get() {
    // Every call asks each provider for a value and builds a new resolver; the cast narrows the
    // guard factory's result to the AnaActivityNameGuard the constructor needs.
    return new AnaGeneralResolver(resolversProvider.get(), openInBrowserChannelProvider.get(), openInSystemHandlerProvider.get(), handleUpdateChannelProvider.get(), uriParserProvider.get(), sharedLoginUrlProvider.get(), (AnaActivityNameGuard) guardProvider.get());
  }
}
