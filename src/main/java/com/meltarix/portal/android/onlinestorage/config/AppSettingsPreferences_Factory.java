/*
 * Dagger factory that builds a new AppSettingsPreferences on each get(). It passes the injected
 * Context along with a PreferencesToRxJavaConverter and a BucketProvider that it creates itself,
 * so those two are never shared between instances.
 */
package com.meltarix.portal.android.onlinestorage.config;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppSettingsPreferences_Factory implements Factory {
  public final Provider<Context> contextProvider;

  public AppSettingsPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new AppSettingsPreferences(contextProvider.get(), new PreferencesToRxJavaConverter(), new BucketProvider());
  }
}
