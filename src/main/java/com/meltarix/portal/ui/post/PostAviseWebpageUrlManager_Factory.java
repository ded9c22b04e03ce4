/*
 * Creates PostAviseWebpageUrlManager instances from a TANUrlParser. get pulls the parser from the
 * stored provider and passes it to newInstance, which calls the constructor. create and the
 * constructor only keep the provider.
 */
package com.meltarix.portal.ui.post;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class PostAviseWebpageUrlManager_Factory implements Factory<PostAviseWebpageUrlManager> {
  private final Provider<TANUrlParser> tanUrlParserProvider;

  public PostAviseWebpageUrlManager_Factory(Provider<TANUrlParser> tanUrlParserProvider) {
    this.tanUrlParserProvider = tanUrlParserProvider;
  }

  /**
   * Every call asks tanUrlParserProvider again and constructs a new manager.
   */
  @Override
  public PostAviseWebpageUrlManager get() {
    return newInstance(tanUrlParserProvider.get());
  }

  public static PostAviseWebpageUrlManager_Factory create(
      Provider<TANUrlParser> tanUrlParserProvider) {
    return new PostAviseWebpageUrlManager_Factory(tanUrlParserProvider);
  }

  public static PostAviseWebpageUrlManager newInstance(TANUrlParser tanUrlParser) {
    return new PostAviseWebpageUrlManager(tanUrlParser);
  }
}
