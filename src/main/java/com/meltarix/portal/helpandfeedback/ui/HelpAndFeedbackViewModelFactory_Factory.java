/*
 * Builds HelpAndFeedbackViewModelFactory objects for Dagger from five dependencies: log files
 * manager, feedback data repository, feedback builder, preferences and help-and-feedback config.
 * The factory stores only providers. get resolves all five on each call and forwards them to
 * newInstance, which calls the constructor in that same order. With no scope value recorded, get
 * produces a new view model factory every call.
 */
package com.meltarix.portal.helpandfeedback.ui;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.helpandfeedback.db.FeedbackDataRepository;
import com.meltarix.portal.helpandfeedback.db.HelpAndFeedbackConfig;
import com.meltarix.portal.ui.compose.FeedbackBuilder;
import com.meltarix.portal.util.logging.file.LogFilesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HelpAndFeedbackViewModelFactory_Factory implements Factory<HelpAndFeedbackViewModelFactory> {
  // Providers are kept unresolved, so building this factory creates no dependency; each get call
  // triggers them.
  private final Provider<LogFilesManager> logFilesManagerProvider;

  private final Provider<FeedbackDataRepository> feedbackDataRepositoryProvider;

  private final Provider<FeedbackBuilder> feedbackBuilderProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<HelpAndFeedbackConfig> helpAndFeedbackConfigProvider;

  public HelpAndFeedbackViewModelFactory_Factory(Provider<LogFilesManager> logFilesManagerProvider,
      Provider<FeedbackDataRepository> feedbackDataRepositoryProvider,
      Provider<FeedbackBuilder> feedbackBuilderProvider, Provider<Preferences> preferencesProvider,
      Provider<HelpAndFeedbackConfig> helpAndFeedbackConfigProvider) {
    this.logFilesManagerProvider = logFilesManagerProvider;
    this.feedbackDataRepositoryProvider = feedbackDataRepositoryProvider;
    this.feedbackBuilderProvider = feedbackBuilderProvider;
    this.preferencesProvider = preferencesProvider;
    this.helpAndFeedbackConfigProvider = helpAndFeedbackConfigProvider;
  }

  @Override
  public HelpAndFeedbackViewModelFactory get() {
    // Arguments are resolved left to right, so the log files manager is fetched first and the
    // config last. If one provider throws, the ones after it are never called and no view model
    // factory is created.
    return newInstance(logFilesManagerProvider.get(), feedbackDataRepositoryProvider.get(), feedbackBuilderProvider.get(), preferencesProvider.get(), helpAndFeedbackConfigProvider.get());
  }

  public static HelpAndFeedbackViewModelFactory_Factory create(
      Provider<LogFilesManager> logFilesManagerProvider,
      Provider<FeedbackDataRepository> feedbackDataRepositoryProvider,
      Provider<FeedbackBuilder> feedbackBuilderProvider, Provider<Preferences> preferencesProvider,
      Provider<HelpAndFeedbackConfig> helpAndFeedbackConfigProvider) {
    return new HelpAndFeedbackViewModelFactory_Factory(logFilesManagerProvider, feedbackDataRepositoryProvider, feedbackBuilderProvider, preferencesProvider, helpAndFeedbackConfigProvider);
  }

  // Takes ready-made values instead of providers, so callers that already hold the dependencies
  // can build the object without this factory.
  public static HelpAndFeedbackViewModelFactory newInstance(LogFilesManager logFilesManager,
      FeedbackDataRepository feedbackDataRepository, FeedbackBuilder feedbackBuilder,
      Preferences preferences, HelpAndFeedbackConfig helpAndFeedbackConfig) {
    return new HelpAndFeedbackViewModelFactory(logFilesManager, feedbackDataRepository, feedbackBuilder, preferences, helpAndFeedbackConfig);
  }
}
