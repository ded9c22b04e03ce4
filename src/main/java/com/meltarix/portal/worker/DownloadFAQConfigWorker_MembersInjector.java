/*
 * Sets the cocosCommandProvider field on a DownloadFAQConfigWorker. The stored javax.inject
 * Provider is asked for a CocosCommandProvider on each injectMembers call, and the value is
 * written by the public static method, which can also be called on its own.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.commands.CocosCommandProvider;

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
public final class DownloadFAQConfigWorker_MembersInjector implements MembersInjector<DownloadFAQConfigWorker> {
  // The name matches the target field, but this is the javax.inject Provider, and its get() yields
  // the CocosCommandProvider that is stored.
  private final Provider<CocosCommandProvider> cocosCommandProvider;

  public DownloadFAQConfigWorker_MembersInjector(
      Provider<CocosCommandProvider> cocosCommandProvider) {
    this.cocosCommandProvider = cocosCommandProvider;
  }

  public static MembersInjector<DownloadFAQConfigWorker> create(
      Provider<CocosCommandProvider> cocosCommandProvider) {
    return new DownloadFAQConfigWorker_MembersInjector(cocosCommandProvider);
  }

  @Override
  public void injectMembers(DownloadFAQConfigWorker instance) {
    // One get() call per injection. An exception from get() leaves the field unchanged.
    injectCocosCommandProvider(instance, cocosCommandProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.DownloadFAQConfigWorker.cocosCommandProvider")
  public static void injectCocosCommandProvider(DownloadFAQConfigWorker instance,
      CocosCommandProvider cocosCommandProvider) {
    instance.cocosCommandProvider = cocosCommandProvider;
  }
}
