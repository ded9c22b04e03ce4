/*
 * Supplies the AppMon instance for the component. get() pulls a Context, a HostApi and an
 * OkHttpClient from their providers and hands them to AppMonModule.configureAppMon. The static
 * create() builds the factory from the module and providers. The static configureAppMon() runs the
 * same module call with a null check, so code that already holds the three values can skip the
 * factory.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The metadata records Singleton scope and the StandardHttpClient qualifier, but this class holds
 * no cached instance, so each get() calls the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.meltarix.portal.android.lib.network.StandardHttpClient")
@DaggerGenerated
public final class AppMonModule_ConfigureAppMonFactory implements Factory<AppMon> {
  private final AppMonModule module;

  private final Provider<Context> contextProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppMonModule_ConfigureAppMonFactory(AppMonModule module, Provider<Context> contextProvider,
      Provider<HostApi> hostApiProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.hostApiProvider = hostApiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AppMon get() {
    // The three providers are resolved left to right before the module runs, so an exception from
    // any of them stops configuration before AppMon is built.
    return configureAppMon(module, contextProvider.get(), hostApiProvider.get(), okHttpClientProvider.get());
  }

  public static AppMonModule_ConfigureAppMonFactory create(AppMonModule module,
      Provider<Context> contextProvider, Provider<HostApi> hostApiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppMonModule_ConfigureAppMonFactory(module, contextProvider, hostApiProvider, okHttpClientProvider);
  }

  public static AppMon configureAppMon(AppMonModule instance, Context context, HostApi hostApi,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.configureAppMon(context, hostApi, okHttpClient));
  }
}
