/*
 * Sets the crashManager field of an already-created ModuleCrashReporter. injectMembers asks the
 * CrashManager provider for a value on each call and passes it to the static setter, which assigns
 * the field directly.
 */
package com.meltarix.portal.modules;

import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ModuleCrashReporter_MembersInjector implements MembersInjector<ModuleCrashReporter> {
  private final Provider<CrashManager> crashManagerProvider;

  public ModuleCrashReporter_MembersInjector(Provider<CrashManager> crashManagerProvider) {
    this.crashManagerProvider = crashManagerProvider;
  }

  public static MembersInjector<ModuleCrashReporter> create(
      Provider<CrashManager> crashManagerProvider) {
    return new ModuleCrashReporter_MembersInjector(crashManagerProvider);
  }

  @Override
  public void injectMembers(ModuleCrashReporter instance) {
    // A value is requested on every injection. Whether it is the same object each time depends on
    // the provider.
    injectCrashManager(instance, crashManagerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.modules.ModuleCrashReporter.crashManager")
  public static void injectCrashManager(ModuleCrashReporter instance, CrashManager crashManager) {
    // Overwrites any earlier value, with no null check.
    instance.crashManager = crashManager;
  }
}
