/*
 * Sets five fields on an existing RequestPCLWorker: a PayMailManager, Preferences, a
 * PclLocalDisplayFilterManager, an OkHttpClient and a PclConfigurationProvider. Each value comes
 * from a Provider captured at construction and is resolved only when injectMembers runs. The value
 * is then written through a static setter straight into the worker's field. The OkHttpClient is
 * the one bound under the StandardHttpClient qualifier, not any client bound by type alone.
 */
package com.meltarix.portal.pcl;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.network.StandardHttpClient;
import com.meltarix.portal.manager.PayMailManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The qualifier listed here records that one dependency, the OkHttpClient, is requested by
 * qualifier and not by type alone.
 */
@DaggerGenerated
@QualifierMetadata("com.meltarix.portal.android.lib.network.StandardHttpClient")
public final class RequestPCLWorker_MembersInjector implements MembersInjector<RequestPCLWorker> {
  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PclLocalDisplayFilterManager> pclLocalDisplayFilterManagerProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix, but it still holds a
   * Provider<PclConfigurationProvider>; calling get() on it yields the configuration provider
   * itself.
   */
  private final Provider<PclConfigurationProvider> pclConfigurationProvider;

  public RequestPCLWorker_MembersInjector(Provider<PayMailManager> payMailManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PclLocalDisplayFilterManager> pclLocalDisplayFilterManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<PclConfigurationProvider> pclConfigurationProvider) {
    this.payMailManagerProvider = payMailManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.pclLocalDisplayFilterManagerProvider = pclLocalDisplayFilterManagerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.pclConfigurationProvider = pclConfigurationProvider;
  }

  public static MembersInjector<RequestPCLWorker> create(
      Provider<PayMailManager> payMailManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PclLocalDisplayFilterManager> pclLocalDisplayFilterManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<PclConfigurationProvider> pclConfigurationProvider) {
    return new RequestPCLWorker_MembersInjector(payMailManagerProvider, preferencesProvider, pclLocalDisplayFilterManagerProvider, okHttpClientProvider, pclConfigurationProvider);
  }

  @Override
  public void injectMembers(RequestPCLWorker instance) {
    // Fields are filled in this order. A provider that throws leaves every field after it unset,
    // while the fields before it stay assigned.
    injectPayMailManager(instance, payMailManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectPclLocalDisplayFilterManager(instance, pclLocalDisplayFilterManagerProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectPclConfigurationProvider(instance, pclConfigurationProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.pcl.RequestPCLWorker.payMailManager")
  public static void injectPayMailManager(RequestPCLWorker instance,
      PayMailManager payMailManager) {
    instance.payMailManager = payMailManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.pcl.RequestPCLWorker.preferences")
  public static void injectPreferences(RequestPCLWorker instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.pcl.RequestPCLWorker.pclLocalDisplayFilterManager")
  public static void injectPclLocalDisplayFilterManager(RequestPCLWorker instance,
      PclLocalDisplayFilterManager pclLocalDisplayFilterManager) {
    instance.pclLocalDisplayFilterManager = pclLocalDisplayFilterManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.pcl.RequestPCLWorker.okHttpClient")
  @StandardHttpClient
  public static void injectOkHttpClient(RequestPCLWorker instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  @InjectedFieldSignature("com.meltarix.portal.pcl.RequestPCLWorker.pclConfigurationProvider")
  public static void injectPclConfigurationProvider(RequestPCLWorker instance,
      PclConfigurationProvider pclConfigurationProvider) {
    // This is a direct assignment with no null check. Calling any of these static setters on its
    // own updates just that one field and leaves the rest as they were.
    instance.pclConfigurationProvider = pclConfigurationProvider;
  }
}
