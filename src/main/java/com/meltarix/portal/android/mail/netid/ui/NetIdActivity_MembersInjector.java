/*
 * Sets the two injected fields of a NetIdActivity, the view model factory and the Custom Tabs
 * launcher, from providers given at construction. injectMembers takes one value from each provider
 * and passes it to a static setter that writes the activity's field directly, so those fields must
 * be reachable from this package.
 */
package com.meltarix.portal.android.mail.netid.ui;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;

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
public final class NetIdActivity_MembersInjector implements MembersInjector<NetIdActivity> {
  private final Provider<NetIdViewModelFactory> netIdViewModelFactoryProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  public NetIdActivity_MembersInjector(Provider<NetIdViewModelFactory> netIdViewModelFactoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.netIdViewModelFactoryProvider = netIdViewModelFactoryProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  public static MembersInjector<NetIdActivity> create(
      Provider<NetIdViewModelFactory> netIdViewModelFactoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new NetIdActivity_MembersInjector(netIdViewModelFactoryProvider, customTabsLauncherProvider);
  }

  // Calls get on each provider for every injection, so whether the activity receives a shared or a
  // new object depends on the provider passed in. The view model factory is set before the
  // launcher.
  @Override
  public void injectMembers(NetIdActivity instance) {
    injectNetIdViewModelFactory(instance, netIdViewModelFactoryProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  // Static so a caller that already holds a value can set the field without a provider. The
  // annotation records which field this method writes.
  @InjectedFieldSignature("com.meltarix.portal.android.mail.netid.ui.NetIdActivity.netIdViewModelFactory")
  public static void injectNetIdViewModelFactory(NetIdActivity instance,
      NetIdViewModelFactory netIdViewModelFactory) {
    instance.netIdViewModelFactory = netIdViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.netid.ui.NetIdActivity.customTabsLauncher")
  public static void injectCustomTabsLauncher(NetIdActivity instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
