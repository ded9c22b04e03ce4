/*
 * Supplies the AnaUriParser as a method reference to toTargetUri, so parsing needs no state or
 * dependencies.
 */
package com.meltarix.portal.android.mail.ana.di;

import com.meltarix.portal.android.mail.ana.uri.AnaUriParser;
import com.meltarix.portal.android.mail.ana.uri.ExtensionsKt;

import dagger.internal.Factory;

public final class AnaModule_Companion_ProvideAnaUriParserFactory implements Factory<AnaUriParser> {
  @Override
  public AnaUriParser get() {
    // Each call returns a lambda over the static toTargetUri.
    return ExtensionsKt::toTargetUri;
  }

  /**
   * Holds the one shared factory, created when this holder class is first used.
   */
  public static final class InstanceHolder {
    public static final AnaModule_Companion_ProvideAnaUriParserFactory INSTANCE = new AnaModule_Companion_ProvideAnaUriParserFactory();
  }
}
