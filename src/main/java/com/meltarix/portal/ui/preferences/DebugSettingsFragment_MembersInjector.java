/*
 * Keeps one provider for each of four DebugSettingsFragment fields: OneInbox preferences, feedback
 * builder, app settings module and log files manager. injectMembers takes one value from each
 * provider per call and hands it to the matching static method, which only assigns the field. The
 * fields are written in the order the providers are passed to the constructor.
 */
package com.meltarix.portal.ui.preferences;

import com.meltarix.portal.debug.AppSettingsModule;
import com.meltarix.portal.oneinbox.OneInboxPreferences;
import com.meltarix.portal.ui.compose.FeedbackBuilder;
import com.meltarix.portal.util.logging.file.LogFilesManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the fields of DebugSettingsFragment that the application component supplies; the static methods let the
 * component write them from outside this package.
 */
public final class DebugSettingsFragment_MembersInjector implements MembersInjector<DebugSettingsFragment> {
  private final Provider<OneInboxPreferences> oneInboxPreferencesProvider;

  private final Provider<FeedbackBuilder> mailFeedbackBuilderProvider;

  private final Provider<AppSettingsModule> appSettingsModuleProvider;

  private final Provider<LogFilesManager> logFilesManagerProvider;

  /**
   * Only the providers are stored here; no value is taken from them until injectMembers runs.
   */
  public DebugSettingsFragment_MembersInjector(Provider<OneInboxPreferences> oneInboxPreferencesProvider, Provider<FeedbackBuilder> mailFeedbackBuilderProvider, Provider<AppSettingsModule> appSettingsModuleProvider, Provider<LogFilesManager> logFilesManagerProvider) {
    this.oneInboxPreferencesProvider = oneInboxPreferencesProvider;
    this.mailFeedbackBuilderProvider = mailFeedbackBuilderProvider;
    this.appSettingsModuleProvider = appSettingsModuleProvider;
    this.logFilesManagerProvider = logFilesManagerProvider;
  }

  /**
   * Calling this again on the same fragment replaces all four fields with whatever the providers
   * hand out then.
   */
  @Override
  public void injectMembers(DebugSettingsFragment instance) {
    injectOneInboxPreferences(instance, oneInboxPreferencesProvider.get());
    injectMailFeedbackBuilder(instance, mailFeedbackBuilderProvider.get());
    injectAppSettingsModule(instance, appSettingsModuleProvider.get());
    injectLogFilesManager(instance, logFilesManagerProvider.get());
  }

  /**
   * Being static, each of these methods sets its one field without an injector instance or the
   * other three providers.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.DebugSettingsFragment.oneInboxPreferences")
  public static void injectOneInboxPreferences(DebugSettingsFragment instance, OneInboxPreferences oneInboxPreferences) {
    instance.oneInboxPreferences = oneInboxPreferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.DebugSettingsFragment.mailFeedbackBuilder")
  public static void injectMailFeedbackBuilder(DebugSettingsFragment instance, FeedbackBuilder mailFeedbackBuilder) {
    instance.mailFeedbackBuilder = mailFeedbackBuilder;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.DebugSettingsFragment.appSettingsModule")
  public static void injectAppSettingsModule(DebugSettingsFragment instance, AppSettingsModule appSettingsModule) {
    instance.appSettingsModule = appSettingsModule;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.DebugSettingsFragment.logFilesManager")
  public static void injectLogFilesManager(DebugSettingsFragment instance, LogFilesManager logFilesManager) {
    instance.logFilesManager = logFilesManager;
  }
}
