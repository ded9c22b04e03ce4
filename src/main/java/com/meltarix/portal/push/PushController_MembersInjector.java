/*
 * Sets the pushManager field of a PushController passed in already built. The PushManager provider
 * kept by the constructor or create is resolved in injectMembers, and the result is assigned
 * through injectPushManager.
 */
package com.meltarix.portal.push;

import com.meltarix.portal.core.controller.rest.PushManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PushController_MembersInjector implements MembersInjector<PushController> {
  private final Provider<PushManager> pushManagerProvider;

  public PushController_MembersInjector(Provider<PushManager> pushManagerProvider) {
    this.pushManagerProvider = pushManagerProvider;
  }

  public static MembersInjector<PushController> create(Provider<PushManager> pushManagerProvider) {
    return new PushController_MembersInjector(pushManagerProvider);
  }

  @Override
  public void injectMembers(PushController instance) {
    injectPushManager(instance, pushManagerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.push.PushController.pushManager")
  public static void injectPushManager(PushController instance, PushManager pushManager) {
    // Plain field assignment with no null check, so a second injection overwrites the first
    // PushManager. The field must be reachable from this package for the assignment to compile.
    instance.pushManager = pushManager;
  }
}
