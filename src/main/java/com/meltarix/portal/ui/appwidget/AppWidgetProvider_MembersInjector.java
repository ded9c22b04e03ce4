/*
 * Sets the single appWidgetUpdater field of an AppWidgetProvider from a Provider, through a public
 * static setter that injectMembers calls.
 */
package com.meltarix.portal.ui.appwidget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AppWidgetProvider_MembersInjector implements MembersInjector<AppWidgetProvider> {
  private final Provider<AppWidgetUpdater> appWidgetUpdaterProvider;

  public AppWidgetProvider_MembersInjector(Provider<AppWidgetUpdater> appWidgetUpdaterProvider) {
    this.appWidgetUpdaterProvider = appWidgetUpdaterProvider;
  }

  public static MembersInjector<AppWidgetProvider> create(
      Provider<AppWidgetUpdater> appWidgetUpdaterProvider) {
    return new AppWidgetProvider_MembersInjector(appWidgetUpdaterProvider);
  }

  /**
   * The Provider is queried on each call, so whether two AppWidgetProvider instances share one
   * updater depends on what that Provider returns; a null result is stored as-is.
   */
  @Override
  public void injectMembers(AppWidgetProvider instance) {
    injectAppWidgetUpdater(instance, appWidgetUpdaterProvider.get());
  }

  /**
   * The target field must stay non-private and non-final, since it is assigned directly.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.AppWidgetProvider.appWidgetUpdater")
  public static void injectAppWidgetUpdater(AppWidgetProvider instance,
      AppWidgetUpdater appWidgetUpdater) {
    instance.appWidgetUpdater = appWidgetUpdater;
  }
}
