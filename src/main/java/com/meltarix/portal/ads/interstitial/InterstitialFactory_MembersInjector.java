/*
 * Sets the three injected fields of an InterstitialFactory. injectMembers takes one value from
 * each stored provider and assigns context, trackerHelper and configHandler, in that order,
 * through static setters that write the fields directly. InterstitialFactory's methods read all
 * three fields, so they must be set before getInterstitial or isInterstitialAllowed runs.
 */
package com.meltarix.portal.ads.interstitial;

import android.content.Context;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.manager.ConfigHandler;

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
public final class InterstitialFactory_MembersInjector implements MembersInjector<InterstitialFactory> {
  // Providers are kept unread until injectMembers, so values are fetched at injection time, not
  // when the injector is built.
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<ConfigHandler> configHandlerProvider;

  public InterstitialFactory_MembersInjector(Provider<Context> contextProvider,
      Provider<Tracker> trackerHelperProvider, Provider<ConfigHandler> configHandlerProvider) {
    this.contextProvider = contextProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.configHandlerProvider = configHandlerProvider;
  }

  // Wraps the providers in a new injector without calling them.
  public static MembersInjector<InterstitialFactory> create(Provider<Context> contextProvider,
      Provider<Tracker> trackerHelperProvider, Provider<ConfigHandler> configHandlerProvider) {
    return new InterstitialFactory_MembersInjector(contextProvider, trackerHelperProvider, configHandlerProvider);
  }

  @Override
  public void injectMembers(InterstitialFactory instance) {
    // A provider that throws stops injection here and leaves the later fields of the instance
    // unset.
    injectContext(instance, contextProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectConfigHandler(instance, configHandlerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.ads.interstitial.InterstitialFactory.context")
  public static void injectContext(InterstitialFactory instance, Context context) {
    // The field is written directly, so it must not be private in InterstitialFactory. Null is
    // stored as given.
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.ads.interstitial.InterstitialFactory.trackerHelper")
  public static void injectTrackerHelper(InterstitialFactory instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.ads.interstitial.InterstitialFactory.configHandler")
  public static void injectConfigHandler(InterstitialFactory instance, ConfigHandler configHandler) {
    instance.configHandler = configHandler;
  }
}
