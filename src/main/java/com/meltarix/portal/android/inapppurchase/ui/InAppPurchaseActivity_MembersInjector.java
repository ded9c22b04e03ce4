/*
 * Fills the viewModelFactory field of an InAppPurchaseActivity after the activity exists, because
 * Android creates activities itself rather than through constructor injection. injectMembers takes
 * a factory from the provider and writes it through the static injectViewModelFactory.
 */
package com.meltarix.portal.android.inapppurchase.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class InAppPurchaseActivity_MembersInjector implements MembersInjector<InAppPurchaseActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InAppPurchaseActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InAppPurchaseActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InAppPurchaseActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InAppPurchaseActivity instance) {
    // A new factory is taken from the provider on each call, so injecting the same activity twice
    // replaces the field with whatever the provider returns then.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivity.viewModelFactory")
  public static void injectViewModelFactory(InAppPurchaseActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This plain field write needs viewModelFactory to be non-private and reachable from this
    // package.
    instance.viewModelFactory = viewModelFactory;
  }
}
