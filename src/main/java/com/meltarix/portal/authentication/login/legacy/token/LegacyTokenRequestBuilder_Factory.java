/*
 * Dagger factory for LegacyTokenRequestBuilder, which is built from a StringResourceProvider and
 * an AuthenticationModuleAdapter. create() keeps the two providers, and each get() resolves both
 * and hands them to newInstance(), which calls the constructor. Apart from the providers, the
 * class holds no state.
 */
package com.meltarix.portal.authentication.login.legacy.token;

import com.meltarix.portal.authentication.AuthenticationModuleAdapter;
import com.meltarix.portal.authentication.util.StringResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LegacyTokenRequestBuilder_Factory implements Factory<LegacyTokenRequestBuilder> {
  // This field is a Provider of StringResourceProvider; its name drops the usual Provider suffix,
  // so stringResourceProvider.get() yields the StringResourceProvider itself, not another
  // provider.
  private final Provider<StringResourceProvider> stringResourceProvider;

  // Supplies the module adapter; it is read again on every get() call.
  private final Provider<AuthenticationModuleAdapter> moduleAdapterProvider;

  public LegacyTokenRequestBuilder_Factory(Provider<StringResourceProvider> stringResourceProvider,
      Provider<AuthenticationModuleAdapter> moduleAdapterProvider) {
    this.stringResourceProvider = stringResourceProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  @Override
  public LegacyTokenRequestBuilder get() {
    // Resolves the string resources first and the module adapter second, then builds a new request
    // builder, so each call may reflect fresh provider results.
    return newInstance(stringResourceProvider.get(), moduleAdapterProvider.get());
  }

  public static LegacyTokenRequestBuilder_Factory create(
      Provider<StringResourceProvider> stringResourceProvider,
      Provider<AuthenticationModuleAdapter> moduleAdapterProvider) {
    return new LegacyTokenRequestBuilder_Factory(stringResourceProvider, moduleAdapterProvider);
  }

  // The constructor takes the string resource source before the module adapter; direct callers
  // must keep this order.
  public static LegacyTokenRequestBuilder newInstance(StringResourceProvider stringResourceProvider,
      AuthenticationModuleAdapter moduleAdapter) {
    return new LegacyTokenRequestBuilder(stringResourceProvider, moduleAdapter);
  }
}
