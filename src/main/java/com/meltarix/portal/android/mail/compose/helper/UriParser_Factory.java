/*
 * Supplies UriParser to Dagger. get() and newInstance() return the single UriParser.INSTANCE
 * rather than a new object, so all callers share one parser.
 */
package com.meltarix.portal.android.mail.compose.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UriParser_Factory implements Factory<UriParser> {
  @Override
  public UriParser get() {
    return newInstance();
  }

  public static UriParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UriParser newInstance() {
    return UriParser.INSTANCE;
  }

  // Lazily created, stateless factory shared by every create() call; class loading guards its
  // one-time creation.
  private static final class InstanceHolder {
    private static final UriParser_Factory INSTANCE = new UriParser_Factory();
  }
}
