/*
 * Fills the injectable fields of an existing AppWidgetController from Dagger providers.
 * injectMembers asks each provider for one value and passes it to a static setter, which writes
 * the field directly. The static setters can also be called alone to set a single field.
 */
package com.meltarix.portal.ui.appwidget.config.data;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AppWidgetController_MembersInjector implements MembersInjector<AppWidgetController> {
  /**
   * Queried once per injectMembers call, and the value lands in the controller's database field.
   */
  private final Provider<AppWidgetDatabase> databaseProvider;

  private final Provider<Context> contextProvider;

  public AppWidgetController_MembersInjector(Provider<AppWidgetDatabase> databaseProvider,
      Provider<Context> contextProvider) {
    this.databaseProvider = databaseProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AppWidgetController> create(Provider<AppWidgetDatabase> databaseProvider,
      Provider<Context> contextProvider) {
    return new AppWidgetController_MembersInjector(databaseProvider, contextProvider);
  }

  @Override
  public void injectMembers(AppWidgetController instance) {
    // The database is set before the context, so if a provider's get throws, fields written
    // earlier stay set and later ones keep their previous values.
    injectDatabase(instance, databaseProvider.get());
    injectContext(instance, contextProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.config.data.AppWidgetController.database")
  public static void injectDatabase(AppWidgetController instance, AppWidgetDatabase database) {
    instance.database = database;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.config.data.AppWidgetController.context")
  public static void injectContext(AppWidgetController instance, Context context) {
    instance.context = context;
  }
}
