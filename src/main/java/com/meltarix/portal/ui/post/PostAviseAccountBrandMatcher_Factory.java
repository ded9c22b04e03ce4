/*
 * Creates PostAviseAccountBrandMatcher instances from the Application. get reads the stored
 * provider and hands the result to newInstance, which calls the constructor. create and the
 * constructor only keep the provider.
 */
package com.meltarix.portal.ui.post;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class PostAviseAccountBrandMatcher_Factory implements Factory<PostAviseAccountBrandMatcher> {
  private final Provider<Application> applicationProvider;

  public PostAviseAccountBrandMatcher_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * Nothing is cached at this level: each call asks the provider again and returns a new matcher.
   */
  @Override
  public PostAviseAccountBrandMatcher get() {
    return newInstance(applicationProvider.get());
  }

  public static PostAviseAccountBrandMatcher_Factory create(
      Provider<Application> applicationProvider) {
    return new PostAviseAccountBrandMatcher_Factory(applicationProvider);
  }

  public static PostAviseAccountBrandMatcher newInstance(Application application) {
    return new PostAviseAccountBrandMatcher(application);
  }
}
