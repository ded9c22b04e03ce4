/*
 * Sets the context, directories and resource helper fields of an existing FullRestFSClientImpl
 * from three providers. injectMembers calls each provider once and assigns its result through the
 * matching static method, in the order context, directories, resource helper. Each static method
 * can also be called on its own to set one field. The fields are written directly, so they must
 * stay non-private for these assignments to compile from this package.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FullRestFSClientImpl_MembersInjector implements MembersInjector<FullRestFSClientImpl> {
  /**
   * Provider for the Android Context. Like the other two providers, it is stored once here and
   * queried on each injectMembers call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Directories> directoriesProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  public FullRestFSClientImpl_MembersInjector(Provider<Context> contextProvider,
      Provider<Directories> directoriesProvider, Provider<ResourceHelper> resourceHelperProvider) {
    this.contextProvider = contextProvider;
    this.directoriesProvider = directoriesProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  public static MembersInjector<FullRestFSClientImpl> create(Provider<Context> contextProvider,
      Provider<Directories> directoriesProvider, Provider<ResourceHelper> resourceHelperProvider) {
    return new FullRestFSClientImpl_MembersInjector(contextProvider, directoriesProvider, resourceHelperProvider);
  }

  @Override
  public void injectMembers(FullRestFSClientImpl instance) {
    // If a provider throws at this point, this field and the ones after it stay unset, because
    // nothing is retried or rolled back.
    injectContext(instance, contextProvider.get());
    injectDirectories(instance, directoriesProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl.context")
  public static void injectContext(FullRestFSClientImpl instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl.directories")
  public static void injectDirectories(FullRestFSClientImpl instance, Directories directories) {
    instance.directories = directories;
  }

  /**
   * This is the last of the three assignments, so if injection stopped at an earlier step, this
   * field still holds null.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl.resourceHelper")
  public static void injectResourceHelper(FullRestFSClientImpl instance, ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }
}
