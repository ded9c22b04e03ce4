/*
 * Fills the two injectable fields of a RESTPushRegistrar, its Context and its
 * PlayStoreAvailabilityHelper, from the providers given to the constructor or to create.
 * injectMembers asks each provider once per call, context first, and passes the value to a static
 * setter that writes the field directly. Either setter can also be called alone to set one field.
 */
package com.meltarix.portal.core.restmail;

import android.content.Context;

import com.meltarix.portal.push.PlayStoreAvailabilityHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings("QualifierReferencesInspection")
public final class RESTPushRegistrar_MembersInjector implements MembersInjector<RESTPushRegistrar> {
  private final Provider<Context> contextProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  public RESTPushRegistrar_MembersInjector(Provider<Context> contextProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider) {
    this.contextProvider = contextProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
  }

  public static MembersInjector<RESTPushRegistrar> create(Provider<Context> contextProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider) {
    return new RESTPushRegistrar_MembersInjector(contextProvider, playStoreAvailabilityHelperProvider);
  }

  /**
   * Each call asks both providers again, so the providers decide whether the same instances are
   * reused across registrars.
   */
  @Override
  public void injectMembers(RESTPushRegistrar instance) {
    injectContext(instance, contextProvider.get());
    injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelperProvider.get());
  }

  /**
   * The annotation records the target field by its full name. The assignment replaces any earlier
   * value, null included, with no check.
   */
  @InjectedFieldSignature("com.meltarix.portal.core.restmail.RESTPushRegistrar.context")
  public static void injectContext(RESTPushRegistrar instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.core.restmail.RESTPushRegistrar.playStoreAvailabilityHelper")
  public static void injectPlayStoreAvailabilityHelper(RESTPushRegistrar instance,
      PlayStoreAvailabilityHelper playStoreAvailabilityHelper) {
    instance.playStoreAvailabilityHelper = playStoreAvailabilityHelper;
  }
}
