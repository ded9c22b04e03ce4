/*
 * Builds WebAuthenticationViewModelFactory objects from providers of a Context, a Tracker, a
 * LoginModuleAdapter and an AuthorizationCodeGrantHandler. The constructor or create stores the
 * four providers. get() reads each provider once, left to right, and passes the values to
 * newInstance, which calls the WebAuthenticationViewModelFactory constructor.
 */
package com.meltarix.portal.android.mail.login.webauthentication;

import android.content.Context;

import com.meltarix.portal.android.mail.login.LoginModuleAdapter;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class WebAuthenticationViewModelFactory_Factory implements Factory<WebAuthenticationViewModelFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<LoginModuleAdapter> loginModuleAdapterProvider;

  /**
   * The grant handler is fetched only when get() runs, not when this factory is built. A failure
   * in its provider therefore surfaces at get() time.
   */
  private final Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider;

  public WebAuthenticationViewModelFactory_Factory(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider, Provider<LoginModuleAdapter> loginModuleAdapterProvider,
      Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.loginModuleAdapterProvider = loginModuleAdapterProvider;
    this.authorizationCodeGrantHandlerProvider = authorizationCodeGrantHandlerProvider;
  }

  /**
   * Nothing is cached, so every get() returns a new view-model factory. Its dependencies are
   * shared with other factories only if their providers return the same objects.
   */
  @Override
  public WebAuthenticationViewModelFactory get() {
    return newInstance(contextProvider.get(), trackerProvider.get(), loginModuleAdapterProvider.get(), authorizationCodeGrantHandlerProvider.get());
  }

  public static WebAuthenticationViewModelFactory_Factory create(
      Provider<Context> contextProvider, Provider<Tracker> trackerProvider,
      Provider<LoginModuleAdapter> loginModuleAdapterProvider,
      Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider) {
    return new WebAuthenticationViewModelFactory_Factory(contextProvider, trackerProvider, loginModuleAdapterProvider, authorizationCodeGrantHandlerProvider);
  }

  /**
   * Static entry for callers that already hold all four dependencies, bypassing the providers.
   */
  public static WebAuthenticationViewModelFactory newInstance(Context context, Tracker tracker,
      LoginModuleAdapter loginModuleAdapter,
      AuthorizationCodeGrantHandler authorizationCodeGrantHandler) {
    return new WebAuthenticationViewModelFactory(context, tracker, loginModuleAdapter, authorizationCodeGrantHandler);
  }
}
