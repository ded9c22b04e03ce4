/*
 * Fills the six injected fields of an AbstractAppWidgetUpdater after the object already exists,
 * rather than through its constructor. injectMembers asks each stored Provider for a value and
 * writes it through a matching static setter, in a fixed order: context, widget controller,
 * tracker, preferences, compose starter, activity options provider. The setters are public static
 * so other injectors can reuse them for instances assignable to AbstractAppWidgetUpdater, as
 * AppWidgetUpdater_MembersInjector does. Each field is assigned directly, so it must stay
 * non-private and non-final.
 */
package com.meltarix.portal.ui.appwidget;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.commons.util.Android15ActivityOptionsProvider;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController;
import com.meltarix.portal.ui.maillist.MailComposeStarter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AbstractAppWidgetUpdater_MembersInjector implements MembersInjector<AbstractAppWidgetUpdater> {
  /**
   * Providers are held rather than values, so each injectMembers call fetches its values anew and
   * one injector can serve many updater instances.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppWidgetController> appWidgetControllerProvider;

  /**
   * This Provider supplies a Tracker, which lands in the field named trackerHelper.
   */
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailComposeStarter> mailComposeStarterProvider;

  private final Provider<Android15ActivityOptionsProvider> android15ActivityOptionsProvider;

  /**
   * create and this constructor are interchangeable; neither checks its arguments for null.
   */
  public AbstractAppWidgetUpdater_MembersInjector(Provider<Context> contextProvider,
      Provider<AppWidgetController> appWidgetControllerProvider,
      Provider<Tracker> trackerHelperProvider, Provider<Preferences> preferencesProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<Android15ActivityOptionsProvider> android15ActivityOptionsProvider) {
    this.contextProvider = contextProvider;
    this.appWidgetControllerProvider = appWidgetControllerProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailComposeStarterProvider = mailComposeStarterProvider;
    this.android15ActivityOptionsProvider = android15ActivityOptionsProvider;
  }

  public static MembersInjector<AbstractAppWidgetUpdater> create(
      Provider<Context> contextProvider,
      Provider<AppWidgetController> appWidgetControllerProvider,
      Provider<Tracker> trackerHelperProvider, Provider<Preferences> preferencesProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<Android15ActivityOptionsProvider> android15ActivityOptionsProvider) {
    return new AbstractAppWidgetUpdater_MembersInjector(contextProvider, appWidgetControllerProvider, trackerHelperProvider, preferencesProvider, mailComposeStarterProvider, android15ActivityOptionsProvider);
  }

  /**
   * Calling this twice on one instance overwrites every field with newly fetched values. No null
   * check is made, so a Provider returning null leaves that field null, and a Provider that throws
   * leaves the fields before it set and those after it untouched.
   */
  @Override
  public void injectMembers(AbstractAppWidgetUpdater instance) {
    injectContext(instance, contextProvider.get());
    injectAppWidgetController(instance, appWidgetControllerProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectMailComposeStarter(instance, mailComposeStarterProvider.get());
    injectAndroid15ActivityOptionsProvider(instance, android15ActivityOptionsProvider.get());
  }

  /**
   * Each setter names the field it writes in InjectedFieldSignature; renaming the field in
   * AbstractAppWidgetUpdater means changing both that string and the assignment below.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.AbstractAppWidgetUpdater.context")
  public static void injectContext(AbstractAppWidgetUpdater instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.AbstractAppWidgetUpdater.appWidgetController")
  public static void injectAppWidgetController(AbstractAppWidgetUpdater instance,
      AppWidgetController appWidgetController) {
    instance.appWidgetController = appWidgetController;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.AbstractAppWidgetUpdater.trackerHelper")
  public static void injectTrackerHelper(AbstractAppWidgetUpdater instance,
      Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.AbstractAppWidgetUpdater.preferences")
  public static void injectPreferences(AbstractAppWidgetUpdater instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.AbstractAppWidgetUpdater.mailComposeStarter")
  public static void injectMailComposeStarter(AbstractAppWidgetUpdater instance,
      MailComposeStarter mailComposeStarter) {
    instance.mailComposeStarter = mailComposeStarter;
  }

  /**
   * Kept as its own public setter like the others so AppWidgetUpdater_MembersInjector can call it
   * for its instances too.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.AbstractAppWidgetUpdater.android15ActivityOptionsProvider")
  public static void injectAndroid15ActivityOptionsProvider(AbstractAppWidgetUpdater instance,
      Android15ActivityOptionsProvider android15ActivityOptionsProvider) {
    instance.android15ActivityOptionsProvider = android15ActivityOptionsProvider;
  }
}
