/*
 * Dagger factory that builds a new ExpeditedWorkerHelper on each get call, resolving the Context
 * from the stored provider at that moment. Because Factory extends Provider, an instance returned
 * by create can itself serve as the Provider of ExpeditedWorkerHelper that
 * PgpWorker_MembersInjector takes.
 */
package com.meltarix.portal.service;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExpeditedWorkerHelper_Factory implements Factory<ExpeditedWorkerHelper> {
  private final Provider<Context> contextProvider;

  public ExpeditedWorkerHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExpeditedWorkerHelper get() {
    return newInstance(contextProvider.get());
  }

  public static ExpeditedWorkerHelper_Factory create(Provider<Context> contextProvider) {
    return new ExpeditedWorkerHelper_Factory(contextProvider);
  }

  public static ExpeditedWorkerHelper newInstance(Context context) {
    return new ExpeditedWorkerHelper(context);
  }
}
