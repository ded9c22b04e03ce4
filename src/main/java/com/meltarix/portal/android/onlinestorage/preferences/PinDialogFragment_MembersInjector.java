/*
 * Writes three dependencies into an existing PinDialogFragment: a PinlockStore, a FileModule and a
 * CloudSnackbar. injectMembers queries each stored provider once, in that order. Each value goes
 * through its own static inject method, which assigns the matching fragment field directly. The
 * static methods can also be called alone to set a single field without touching the others.
 */
package com.meltarix.portal.android.onlinestorage.preferences;

import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PinDialogFragment_MembersInjector implements MembersInjector<PinDialogFragment> {
  private final Provider<PinlockStore> pinlockStoreProvider;

  private final Provider<FileModule> fileModuleProvider;

  private final Provider<CloudSnackbar> snackBarProvider;

  public PinDialogFragment_MembersInjector(Provider<PinlockStore> pinlockStoreProvider,
      Provider<FileModule> fileModuleProvider, Provider<CloudSnackbar> snackBarProvider) {
    this.pinlockStoreProvider = pinlockStoreProvider;
    this.fileModuleProvider = fileModuleProvider;
    this.snackBarProvider = snackBarProvider;
  }

  public static MembersInjector<PinDialogFragment> create(
      Provider<PinlockStore> pinlockStoreProvider, Provider<FileModule> fileModuleProvider,
      Provider<CloudSnackbar> snackBarProvider) {
    return new PinDialogFragment_MembersInjector(pinlockStoreProvider, fileModuleProvider, snackBarProvider);
  }

  @Override
  public void injectMembers(PinDialogFragment instance) {
    // The order matters when a provider fails. If the FileModule provider throws, pinlockStore is
    // already set, while fileModule and snackBar keep their previous values.
    injectPinlockStore(instance, pinlockStoreProvider.get());
    injectFileModule(instance, fileModuleProvider.get());
    injectSnackBar(instance, snackBarProvider.get());
  }

  // The annotation names the fragment field this method assigns. The direct assignment needs that
  // field to be visible from this package.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.PinDialogFragment.pinlockStore")
  public static void injectPinlockStore(PinDialogFragment instance, PinlockStore pinlockStore) {
    instance.pinlockStore = pinlockStore;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.PinDialogFragment.fileModule")
  public static void injectFileModule(PinDialogFragment instance, FileModule fileModule) {
    instance.fileModule = fileModule;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.PinDialogFragment.snackBar")
  public static void injectSnackBar(PinDialogFragment instance, CloudSnackbar snackBar) {
    instance.snackBar = snackBar;
  }
}
