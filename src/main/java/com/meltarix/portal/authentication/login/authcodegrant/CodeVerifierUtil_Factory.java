/*
 * Provides CodeVerifierUtil without any dependencies: the factory is a single shared object, and
 * get() returns CodeVerifierUtil.INSTANCE instead of constructing one.
 */
package com.meltarix.portal.authentication.login.authcodegrant;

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
public final class CodeVerifierUtil_Factory implements Factory<CodeVerifierUtil> {
  @Override
  public CodeVerifierUtil get() {
    return newInstance();
  }

  public static CodeVerifierUtil_Factory create() {
    // InstanceHolder is initialized on first access here, so the JVM's class-initialization
    // guarantee creates the shared factory lazily and once.
    return InstanceHolder.INSTANCE;
  }

  public static CodeVerifierUtil newInstance() {
    return CodeVerifierUtil.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final CodeVerifierUtil_Factory INSTANCE = new CodeVerifierUtil_Factory();
  }
}
