/*
 * Fills the appWidgetUpdater field of a CompactAppWidgetProvider after the object exists: the
 * injector keeps a Provider, and each injectMembers call asks it for a CompactAppWidgetUpdater and
 * passes that to the static setter, which writes the field directly.
 */
package com.meltarix.portal.ui.appwidget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CompactAppWidgetProvider_MembersInjector implements MembersInjector<CompactAppWidgetProvider> {
  private final Provider<CompactAppWidgetUpdater> appWidgetUpdaterProvider;

  public CompactAppWidgetProvider_MembersInjector(Provider<CompactAppWidgetUpdater> appWidgetUpdaterProvider) {
    this.appWidgetUpdaterProvider = appWidgetUpdaterProvider;
  }

  public static MembersInjector<CompactAppWidgetProvider> create(
      Provider<CompactAppWidgetUpdater> appWidgetUpdaterProvider) {
    return new CompactAppWidgetProvider_MembersInjector(appWidgetUpdaterProvider);
  }

  @Override
  public void injectMembers(CompactAppWidgetProvider instance) {
    // get() runs on every call, so whether separate providers share one updater depends on how the
    // Provider is bound, not on this class.
    injectAppWidgetUpdater(instance, appWidgetUpdaterProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.CompactAppWidgetProvider.appWidgetUpdater")
  public static void injectAppWidgetUpdater(CompactAppWidgetProvider instance,
      CompactAppWidgetUpdater appWidgetUpdater) {
    instance.appWidgetUpdater = appWidgetUpdater;
  }
}
