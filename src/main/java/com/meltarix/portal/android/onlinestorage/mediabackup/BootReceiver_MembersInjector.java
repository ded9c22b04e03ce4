/*
 * Fills the AutoUploadManager field of a BootReceiver that was created elsewhere, not through a
 * constructor here. On each call, injectMembers asks the stored provider for a manager and writes
 * it through injectManager.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BootReceiver_MembersInjector implements MembersInjector<BootReceiver> {
  private final Provider<AutoUploadManager> managerProvider;

  public BootReceiver_MembersInjector(Provider<AutoUploadManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<BootReceiver> create(Provider<AutoUploadManager> managerProvider) {
    return new BootReceiver_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(BootReceiver instance) {
    injectManager(instance, managerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.BootReceiver.manager")
  public static void injectManager(BootReceiver instance, AutoUploadManager manager) {
    // This is a direct field write, so the field must be reachable from this package. A null
    // instance throws NullPointerException here.
    instance.manager = manager;
  }
}
