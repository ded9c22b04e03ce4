/*
 * Gives an existing FirebasePushPreferences object its Context. injectMembers takes a Context from
 * the stored provider, and injectContext assigns it to the instance's context field.
 */
package com.meltarix.portal.push;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FirebasePushPreferences_MembersInjector implements MembersInjector<FirebasePushPreferences> {
  private final Provider<Context> contextProvider;

  public FirebasePushPreferences_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<FirebasePushPreferences> create(Provider<Context> contextProvider) {
    return new FirebasePushPreferences_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(FirebasePushPreferences instance) {
    // The provider is consulted on each call rather than once in the constructor, so the Context
    // is looked up only when an instance is actually being filled.
    injectContext(instance, contextProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.push.FirebasePushPreferences.context")
  public static void injectContext(FirebasePushPreferences instance, Context context) {
    instance.context = context;
  }
}
