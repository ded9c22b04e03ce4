/*
 * Dagger factory for InAppUpdateHelper. On each get() it gathers five dependencies: the Play
 * update manager, a background dispatcher, the version code source, the debug overrides store and
 * the application helper. From these it builds a new helper. Two of the inputs are typed as
 * concrete generated factories rather than plain providers.
 */
package com.meltarix.portal.helper.update;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.helper.VersionCodeProvider_Factory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAppUpdateManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InAppUpdateHelper_Factory implements Factory<InAppUpdateHelper> {
  // The field is typed as the module's concrete factory, which is why get() has to cast its
  // result.
  public final ApplicationModule_ProvideAppUpdateManagerFactory appUpdateManagerProvider;

  public final Provider<CoroutineDispatcher> bgDispatcherProvider;

  public final Provider<VersionCodeProvider> versionCodeProvider;

  public final Provider<InAppUpdateDebugOverridesStore> debugOverridesStoreProvider;

  public final Provider<ApplicationHelper> applicationHelperProvider;

  public InAppUpdateHelper_Factory(ApplicationModule_ProvideAppUpdateManagerFactory appUpdateManagerProvider,
      Provider<CoroutineDispatcher> bgDispatcherProvider,
      VersionCodeProvider_Factory versionCodeProvider,
      Provider<InAppUpdateDebugOverridesStore> debugOverridesStoreProvider,
      Provider<ApplicationHelper> applicationHelperProvider) {
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.bgDispatcherProvider = bgDispatcherProvider;
    this.versionCodeProvider = versionCodeProvider;
    this.debugOverridesStoreProvider = debugOverridesStoreProvider;
    this.applicationHelperProvider = applicationHelperProvider;
  }

  @Override
  public InAppUpdateHelper get() {
    // The explicit cast throws ClassCastException at runtime if the update manager factory ever
    // returns another type.
    return new InAppUpdateHelper((AppUpdateManager) appUpdateManagerProvider.get(), bgDispatcherProvider.get(), versionCodeProvider.get(), debugOverridesStoreProvider.get(), applicationHelperProvider.get());
  }
}
