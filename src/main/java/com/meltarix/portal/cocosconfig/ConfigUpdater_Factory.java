/*
 * Dagger factory for ConfigUpdater: each get() pulls the command provider, time source, config
 * handler and coroutine dispatcher from their providers and passes them to a new instance.
 */
package com.meltarix.portal.cocosconfig;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.manager.ConfigHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ConfigUpdater_Factory implements Factory<ConfigUpdater> {
  public final Provider<CocosCommandProvider> commandProvider;

  public final Provider<TimeRetriever> timeRetrieverProvider;

  public final Provider<ConfigHandler> configHandlerProvider;

  public final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public ConfigUpdater_Factory(Provider<CocosCommandProvider> commandProvider,
      Provider<TimeRetriever> timeRetrieverProvider, Provider<ConfigHandler> configHandlerProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.commandProvider = commandProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.configHandlerProvider = configHandlerProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public ConfigUpdater get() {
    // Dependencies are resolved in constructor order on every call; whether they are shared or new
    // instances depends on how each provider is scoped, not on this factory.
    return new ConfigUpdater(commandProvider.get(), timeRetrieverProvider.get(), configHandlerProvider.get(), coroutineDispatcherProvider.get());
  }
}
