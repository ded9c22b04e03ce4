/*
 * Creates a new TemplateParser with its no-argument constructor on every get(), so no two
 * injection points share a parser.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.parser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TemplateParser_Factory implements Factory<TemplateParser> {
  @Override
  public TemplateParser get() {
    return newInstance();
  }

  public static TemplateParser_Factory create() {
    // The factory has no state, so one shared instance is enough; the holder class creates it on
    // first access.
    return InstanceHolder.INSTANCE;
  }

  public static TemplateParser newInstance() {
    return new TemplateParser();
  }

  private static final class InstanceHolder {
    private static final TemplateParser_Factory INSTANCE = new TemplateParser_Factory();
  }
}
