/*
 * Supplies a FaqCocosWorker with its FaqCommandProvider after the worker is constructed.
 * injectMembers resolves the single held provider and passes the result to injectCommandProvider,
 * which assigns the worker's field directly. The field stays unset until injectMembers or the
 * static method is called.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FaqCocosWorker_MembersInjector implements MembersInjector<FaqCocosWorker> {
  private final Provider<FaqCommandProvider> commandProvider;

  public FaqCocosWorker_MembersInjector(Provider<FaqCommandProvider> commandProvider) {
    this.commandProvider = commandProvider;
  }

  public static MembersInjector<FaqCocosWorker> create(
      Provider<FaqCommandProvider> commandProvider) {
    return new FaqCocosWorker_MembersInjector(commandProvider);
  }

  @Override
  public void injectMembers(FaqCocosWorker instance) {
    // The provider is looked up again on every call, so injecting twice replaces the field with
    // whatever the provider returns the second time.
    injectCommandProvider(instance, commandProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.help.FaqCocosWorker.commandProvider")
  public static void injectCommandProvider(FaqCocosWorker instance,
      FaqCommandProvider commandProvider) {
    instance.commandProvider = commandProvider;
  }
}
