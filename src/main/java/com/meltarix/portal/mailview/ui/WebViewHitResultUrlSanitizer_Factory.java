/*
 * Dagger factory for WebViewHitResultUrlSanitizer, which needs no dependencies; get and
 * newInstance build a new sanitizer on each call.
 */
package com.meltarix.portal.mailview.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewHitResultUrlSanitizer_Factory implements Factory<WebViewHitResultUrlSanitizer> {
  @Override
  public WebViewHitResultUrlSanitizer get() {
    return newInstance();
  }

  public static WebViewHitResultUrlSanitizer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebViewHitResultUrlSanitizer newInstance() {
    return new WebViewHitResultUrlSanitizer();
  }

  // Class initialization runs once, so every create call returns this same factory instance.
  private static final class InstanceHolder {
    private static final WebViewHitResultUrlSanitizer_Factory INSTANCE = new WebViewHitResultUrlSanitizer_Factory();
  }
}
