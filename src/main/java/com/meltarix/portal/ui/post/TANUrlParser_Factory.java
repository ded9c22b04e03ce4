/*
 * Supplies TANUrlParser objects for Dagger. The parser needs no dependencies, so get() just calls
 * newInstance(), and create() hands out one shared stateless factory.
 */
package com.meltarix.portal.ui.post;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TANUrlParser_Factory implements Factory<TANUrlParser> {
  @Override
  public TANUrlParser get() {
    return newInstance();
  }

  public static TANUrlParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TANUrlParser newInstance() {
    return new TANUrlParser();
  }

  // Holder idiom: the JVM builds INSTANCE lazily and thread-safely the first time create() touches
  // this class.
  private static final class InstanceHolder {
    private static final TANUrlParser_Factory INSTANCE = new TANUrlParser_Factory();
  }
}
