/*
 * Supplies SurreptitiousIntentShareDetector objects to Dagger through one stateless factory;
 * create returns a single shared factory held in a nested class, and each get call constructs a
 * new detector.
 */
package com.meltarix.portal.android.mail.compose.attachment.security;

import dagger.internal.Factory;

public final class SurreptitiousIntentShareDetector_Factory implements Factory<SurreptitiousIntentShareDetector> {
  @Override
  public SurreptitiousIntentShareDetector get() {
    return new SurreptitiousIntentShareDetector();
  }

  /**
   * The JVM initializes this nested class only when it is first accessed, so INSTANCE is created
   * on the first create call and then reused by every later call.
   */
  public static final class InstanceHolder {
    public static final SurreptitiousIntentShareDetector_Factory INSTANCE
        = new SurreptitiousIntentShareDetector_Factory();
  }

  public static SurreptitiousIntentShareDetector_Factory create() {
    return InstanceHolder.INSTANCE;
  }
}
