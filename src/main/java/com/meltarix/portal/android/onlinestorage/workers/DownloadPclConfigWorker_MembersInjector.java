/*
 * Sets the PCL configuration and an HTTP client on a DownloadPclConfigWorker that already exists.
 * The injector holds two providers. injectMembers reads the configuration first and the client
 * second, and stores each through its static helper. The client must be the one bound under the
 * StandardHttpClient qualifier, as the class metadata and the helper annotation record. Any other
 * OkHttpClient binding in the graph does not reach this field.
 */
package com.meltarix.portal.android.onlinestorage.workers;

import com.meltarix.android.pcl.controller.CocosPCLConfiguration;
import com.meltarix.portal.android.lib.network.StandardHttpClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata("com.meltarix.portal.android.lib.network.StandardHttpClient")
public final class DownloadPclConfigWorker_MembersInjector implements MembersInjector<DownloadPclConfigWorker> {
  private final Provider<CocosPCLConfiguration> pclConfigurationProvider;

  /**
   * This provider must yield the qualified StandardHttpClient client. The qualifier is declared on
   * the injection helper, not on this field.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public DownloadPclConfigWorker_MembersInjector(
      Provider<CocosPCLConfiguration> pclConfigurationProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.pclConfigurationProvider = pclConfigurationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static MembersInjector<DownloadPclConfigWorker> create(
      Provider<CocosPCLConfiguration> pclConfigurationProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new DownloadPclConfigWorker_MembersInjector(pclConfigurationProvider, okHttpClientProvider);
  }

  @Override
  public void injectMembers(DownloadPclConfigWorker instance) {
    injectPclConfiguration(instance, pclConfigurationProvider.get());
    // The client is read after the configuration is set. If the configuration lookup throws, the
    // client provider is never called and both fields stay unset.
    injectOkHttpClient(instance, okHttpClientProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker.pclConfiguration")
  public static void injectPclConfiguration(DownloadPclConfigWorker instance,
      CocosPCLConfiguration pclConfiguration) {
    instance.pclConfiguration = pclConfiguration;
  }

  /**
   * StandardHttpClient marks which OkHttpClient binding feeds this field. Without it, the field
   * would be matched against the unqualified OkHttpClient binding instead.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker.okHttpClient")
  @StandardHttpClient
  public static void injectOkHttpClient(DownloadPclConfigWorker instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
