/*
 * Dagger factory that builds a new TimberFileTree on each get() call from two injected providers,
 * a log-files handler and a help-and-feedback config.
 */
package com.meltarix.portal.util.logging.file;

import com.meltarix.portal.helpandfeedback.db.HelpAndFeedbackConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TimberFileTree_Factory implements Factory {
  public final Provider<LogFilesHandler> logFilesHandlerProvider;

  public final Provider<HelpAndFeedbackConfig> helpAndFeedbackConfigProvider;

  public TimberFileTree_Factory(
      Provider<LogFilesHandler> logFilesHandlerProvider,
      Provider<HelpAndFeedbackConfig> helpAndFeedbackConfigProvider) {
    this.logFilesHandlerProvider = logFilesHandlerProvider;
    this.helpAndFeedbackConfigProvider = helpAndFeedbackConfigProvider;
  }

  @Override
  public final Object get() {
    // Both providers are queried on every call, in constructor argument order, so any sharing of
    // instances comes from how those providers are scoped, not from this class.
    return new TimberFileTree(
        logFilesHandlerProvider.get(), helpAndFeedbackConfigProvider.get());
  }
}
