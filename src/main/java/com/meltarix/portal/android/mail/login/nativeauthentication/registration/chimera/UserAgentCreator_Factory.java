/*
 * Builds a UserAgentCreator from an Android Context, which is looked up through a provider each
 * time a value is requested.
 */
package com.meltarix.portal.android.mail.login.nativeauthentication.registration.chimera;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The reusable scope is only recorded as metadata here. get still constructs a new
 * UserAgentCreator on every call, so any reuse must come from whatever holds this factory.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserAgentCreator_Factory implements Factory<UserAgentCreator> {
  private final Provider<Context> contextProvider;

  public UserAgentCreator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserAgentCreator get() {
    return newInstance(contextProvider.get());
  }

  public static UserAgentCreator_Factory create(Provider<Context> contextProvider) {
    return new UserAgentCreator_Factory(contextProvider);
  }

  public static UserAgentCreator newInstance(Context context) {
    return new UserAgentCreator(context);
  }
}
