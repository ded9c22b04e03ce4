/*
 * Builds a LogFilesManager over the app's logs directory, with a rotation policy based on a
 * default LogRotationConfig and the IO dispatcher for its file work.
 */
package com.meltarix.portal.helpandfeedback.di;

import android.content.Context;

import com.meltarix.portal.util.logging.file.LogFilesManager;
import com.meltarix.portal.util.logging.file.LogsDirectory;
import com.meltarix.portal.util.logging.file.rotation.LogRotationConfig;
import com.meltarix.portal.util.logging.file.rotation.LogRotationPolicy;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.Dispatchers;

public final class HelpAndFeedbackModule_ProvideLogFilesManagerFactory
    implements Factory<LogFilesManager> {
  public final Provider<Context> appContextProvider;

  public HelpAndFeedbackModule_ProvideLogFilesManagerFactory(HelpAndFeedbackModule module,
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public LogFilesManager get() {
    // Every get() call creates new directory, config and policy objects, and none are shared
    // between calls.
    Context appContext = appContextProvider.get();
    LogsDirectory logsDirectory = new LogsDirectory(appContext);
    LogRotationConfig logRotationConfig = new LogRotationConfig();
    // The policy receives the config as built with no arguments, so the rotation limits are
    // whatever that config's defaults are.
    LogRotationPolicy logRotationPolicy = new LogRotationPolicy(logRotationConfig);
    return new LogFilesManager(logsDirectory, logRotationPolicy, Dispatchers.getIO());
  }
}
