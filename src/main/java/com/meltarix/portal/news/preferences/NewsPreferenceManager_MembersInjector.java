/*
 * Sets the hostApi field of an existing NewsPreferenceManager from a Dagger provider when
 * injectMembers is called.
 */
package com.meltarix.portal.news.preferences;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;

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
public final class NewsPreferenceManager_MembersInjector implements MembersInjector<NewsPreferenceManager> {
  private final Provider<HostApi> hostApiProvider;

  public NewsPreferenceManager_MembersInjector(Provider<HostApi> hostApiProvider) {
    this.hostApiProvider = hostApiProvider;
  }

  public static MembersInjector<NewsPreferenceManager> create(Provider<HostApi> hostApiProvider) {
    return new NewsPreferenceManager_MembersInjector(hostApiProvider);
  }

  @Override
  public void injectMembers(NewsPreferenceManager instance) {
    // The provider is queried on each call, so injecting the same instance again replaces hostApi
    // with whatever the provider returns then.
    injectHostApi(instance, hostApiProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.news.preferences.NewsPreferenceManager.hostApi")
  public static void injectHostApi(NewsPreferenceManager instance, HostApi hostApi) {
    // A direct field write, so hostApi must be reachable from this package; the value is stored
    // without any null check.
    instance.hostApi = hostApi;
  }
}
