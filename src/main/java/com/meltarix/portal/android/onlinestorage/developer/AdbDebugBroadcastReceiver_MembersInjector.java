/*
 * Fills the developerActions field of an AdbDebugBroadcastReceiver created elsewhere, using a
 * DeveloperActions provider stored at construction. injectMembers() resolves the provider once per
 * call and assigns the result, while the static injectDeveloperActions() assigns a value the
 * caller already has.
 */
package com.meltarix.portal.android.onlinestorage.developer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AdbDebugBroadcastReceiver_MembersInjector implements MembersInjector<AdbDebugBroadcastReceiver> {
  private final Provider<DeveloperActions> developerActionsProvider;

  public AdbDebugBroadcastReceiver_MembersInjector(
      Provider<DeveloperActions> developerActionsProvider) {
    this.developerActionsProvider = developerActionsProvider;
  }

  public static MembersInjector<AdbDebugBroadcastReceiver> create(
      Provider<DeveloperActions> developerActionsProvider) {
    return new AdbDebugBroadcastReceiver_MembersInjector(developerActionsProvider);
  }

  @Override
  public void injectMembers(AdbDebugBroadcastReceiver instance) {
    injectDeveloperActions(instance, developerActionsProvider.get());
  }

  /**
   * The signature string must name the field exactly, and the direct assignment below needs that
   * field to be reachable from this package, so making it private breaks compilation.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.developer.AdbDebugBroadcastReceiver.developerActions")
  public static void injectDeveloperActions(AdbDebugBroadcastReceiver instance,
      DeveloperActions developerActions) {
    instance.developerActions = developerActions;
  }
}
