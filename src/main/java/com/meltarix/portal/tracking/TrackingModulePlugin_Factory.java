/*
 * Wires TrackingModulePlugin together from sixteen dependencies. Most are fetched eagerly from
 * their providers when get() runs, and the instrumentation-test flag is unboxed to a primitive
 * boolean. The remaining three, the collector, the tracking data store manager and the remote
 * configs repository, are handed over as Lazy wrappers that put off creating them until the plugin
 * first uses them. The factory holds only providers, and each get() call returns a new plugin with
 * its own set of Lazy wrappers.
 */
package com.meltarix.portal.tracking;

import android.content.Context;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.cloud.CloudPlugin;
import com.meltarix.portal.cloud.CloudPluginImpl_Factory;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.consents.ConsentStatusProvider_Factory;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.helper.VersionCodeProvider_Factory;
import com.meltarix.portal.injection.modules.RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule_ProvideCollectorFactory;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.manager.Tracking2DataStoreManager_Factory;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper_Factory;
import com.meltarix.portal.repository.SelectedStateRepository;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * A {@link Factory} for {@link TrackingModulePlugin}.
 */
public final class TrackingModulePlugin_Factory implements Factory<TrackingModulePlugin> {
  public final Provider<Context> contextProvider;

  public final Provider<CloudPlugin> cloudPluginProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<VersionCodeProvider> versionCodeProvider;

  public final Provider<MailApplication> mailApplicationProvider;

  /**
   * Backed by IndexPixelParameters_Factory, so every plugin gets a new IndexPixelParameters and,
   * through it, a new UiVariantsGenerator.
   */
  public final Provider<IndexPixelParameters> indexPixelParametersProvider;

  public final Provider<ApplicationHelper> applicationHelperProvider;

  public final Provider<ConsentStatusProvider> consentStatusProvider;

  /**
   * Its value is unboxed when the plugin is built, so a provider that yields null makes get()
   * throw a NullPointerException.
   */
  public final Provider<Boolean> isInstrumentationTestProvider;

  /**
   * Stored with its concrete factory type; get() casts the result to PlayStoreAvailabilityHelper
   * before passing it on, so that result must be of that type.
   */
  public final PlayStoreAvailabilityHelper_Factory playStoreAvailabilityHelperProvider;

  public final Provider<PayMailManager> payMailManagerProvider;

  /**
   * Kept as the concrete module factory and wrapped in a Lazy only when a plugin is built, so the
   * collector is not created until the plugin asks for it.
   */
  public final Tracking2DaggerModule_ProvideCollectorFactory collectorProvider;

  public final Provider<CrashManager> crashManagerProvider;

  public final Provider<SelectedStateRepository> selectedStateRepositoryProvider;

  public final Tracking2DataStoreManager_Factory tracking2DataStoreManagerProvider;

  public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

  public TrackingModulePlugin_Factory(Provider<Context> contextProvider,
      CloudPluginImpl_Factory cloudPluginProvider, Provider<Preferences> preferencesProvider,
      VersionCodeProvider_Factory versionCodeProvider,
      Provider<MailApplication> mailApplicationProvider,
      IndexPixelParameters_Factory indexPixelParametersProvider,
      Provider<ApplicationHelper> applicationHelperProvider,
      ConsentStatusProvider_Factory consentStatusProvider,
      Provider<Boolean> isInstrumentationTestProvider,
      PlayStoreAvailabilityHelper_Factory playStoreAvailabilityHelperProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Tracking2DaggerModule_ProvideCollectorFactory collectorProvider, Provider<CrashManager> crashManagerProvider,
      Provider<SelectedStateRepository> selectedStateRepositoryProvider,
      Tracking2DataStoreManager_Factory tracking2DataStoreManagerProvider,
      RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory remoteConfigsRepositoryProvider) {
    this.contextProvider = contextProvider;
    // The cast through the raw Provider type is unchecked: it compiles whatever type argument the
    // cloud plugin factory declares, and get() then relies on each value it yields being a
    // CloudPlugin.
    this.cloudPluginProvider = (Provider<CloudPlugin>) (Provider) cloudPluginProvider;
    this.preferencesProvider = preferencesProvider;
    this.versionCodeProvider = versionCodeProvider;
    this.mailApplicationProvider = mailApplicationProvider;
    this.indexPixelParametersProvider = indexPixelParametersProvider;
    this.applicationHelperProvider = applicationHelperProvider;
    this.consentStatusProvider = consentStatusProvider;
    this.isInstrumentationTestProvider = isInstrumentationTestProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.collectorProvider = collectorProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.selectedStateRepositoryProvider = selectedStateRepositoryProvider;
    this.tracking2DataStoreManagerProvider = tracking2DataStoreManagerProvider;
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
  }

  @Override
  public TrackingModulePlugin get() {
    // The argument order must match the TrackingModulePlugin constructor. Each DoubleCheck.lazy
    // call wraps a provider in a Lazy that invokes it at most once and caches the result. New
    // wrappers are made on every call, so that caching holds per plugin instance, not across
    // plugins.
    return new TrackingModulePlugin(contextProvider.get(), cloudPluginProvider.get(), preferencesProvider.get(), versionCodeProvider.get(), mailApplicationProvider.get(), indexPixelParametersProvider.get(), applicationHelperProvider.get(), consentStatusProvider.get(), isInstrumentationTestProvider.get().booleanValue(), (PlayStoreAvailabilityHelper) playStoreAvailabilityHelperProvider.get(), payMailManagerProvider.get(), DoubleCheck.lazy(collectorProvider), crashManagerProvider.get(), selectedStateRepositoryProvider.get(), DoubleCheck.lazy(tracking2DataStoreManagerProvider), DoubleCheck.lazy(remoteConfigsRepositoryProvider));
  }
}
