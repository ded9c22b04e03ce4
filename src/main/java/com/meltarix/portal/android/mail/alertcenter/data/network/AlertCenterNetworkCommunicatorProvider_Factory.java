package com.meltarix.portal.android.mail.alertcenter.data.network;

import android.content.Context;

import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterInjectionModule_ProvideAlertCenterNetworkCommunicatorProviderFactory;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import okhttp3.OkHttpClient;

public final class AlertCenterNetworkCommunicatorProvider_Factory
    implements Factory<AlertCenterNetworkCommunicatorProvider> {
  public final AlertCenterInjectionModule_ProvideAlertCenterNetworkCommunicatorProviderFactory networkCommunicatorProvider;

  public final InstanceFactory okHttpClientProvider;

  public final InstanceFactory applicationContextProvider;

  public AlertCenterNetworkCommunicatorProvider_Factory(
      AlertCenterInjectionModule_ProvideAlertCenterNetworkCommunicatorProviderFactory networkCommunicatorProvider,
      InstanceFactory okHttpClientProvider, InstanceFactory applicationContextProvider) {
    this.networkCommunicatorProvider = networkCommunicatorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public AlertCenterNetworkCommunicatorProvider get() {
    // The authentication component is asked first. A null result throws NullPointerException
    // before any constructor runs.
    NetworkCommunicatorProvider provider = networkCommunicatorProvider.get();
    // The argument order differs from the field order: context, then provider, then client. Each
    // call makes a new instance around the same bound client and context.
    return new AlertCenterNetworkCommunicatorProvider((Context) applicationContextProvider.get(), provider, (OkHttpClient) okHttpClientProvider.get());
  }
}
