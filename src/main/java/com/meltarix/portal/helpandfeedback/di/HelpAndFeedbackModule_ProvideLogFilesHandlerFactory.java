/*
 * Assembles a LogFilesHandler from a crash manager, a log files manager and the help and feedback
 * config, each taken from its own provider. A coroutine scope created on the spot is passed in as
 * well.
 */
package com.meltarix.portal.helpandfeedback.di;

import com.meltarix.portal.helpandfeedback.db.HelpAndFeedbackConfig;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.util.logging.file.LogFilesHandler;
import com.meltarix.portal.util.logging.file.LogFilesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class HelpAndFeedbackModule_ProvideLogFilesHandlerFactory
    implements Factory<LogFilesHandler> {
  public final Provider<CrashManager> crashManagerProvider;

  public final Provider<LogFilesManager> logFilesManagerProvider;

  public final Provider<HelpAndFeedbackConfig> helpAndFeedbackConfigProvider;

  /**
   * As in the other module factories, the module argument is not stored.
   */
  public HelpAndFeedbackModule_ProvideLogFilesHandlerFactory(HelpAndFeedbackModule module,
      Provider<CrashManager> crashManagerProvider,
      Provider<LogFilesManager> logFilesManagerProvider,
      Provider<HelpAndFeedbackConfig> helpAndFeedbackConfigProvider) {
    this.crashManagerProvider = crashManagerProvider;
    this.logFilesManagerProvider = logFilesManagerProvider;
    this.helpAndFeedbackConfigProvider = helpAndFeedbackConfigProvider;
  }

  @Override
  public LogFilesHandler get() {
    // All three providers are resolved on every get() call, so each handler gets whatever
    // instances those providers return at that moment.
    CrashManager crashManager = crashManagerProvider.get();
    LogFilesManager logFilesManager = logFilesManagerProvider.get();
    HelpAndFeedbackConfig helpAndFeedbackConfig = helpAndFeedbackConfigProvider.get();
    // Single-threaded IO scope so log file work runs sequentially
    CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().limitedParallelism(1, null));
    // The scope is a local that the factory keeps no reference to, so only the handler can reach
    // it afterwards. Each call creates its own scope with its own one-thread limit.
    return new LogFilesHandler(crashManager, logFilesManager, helpAndFeedbackConfig, scope);
  }
}
