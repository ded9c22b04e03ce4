/*
 * Dagger factory for PersonalAgentContextRequestBuilder, which takes no dependencies. One shared
 * factory object is handed out by create(), and every get() still builds a fresh builder.
 */
package com.meltarix.portal.authentication.login.legacy.personalagentcontext;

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
public final class PersonalAgentContextRequestBuilder_Factory implements Factory<PersonalAgentContextRequestBuilder> {
  @Override
  public PersonalAgentContextRequestBuilder get() {
    // Builds a new instance on each call, so callers never share a builder through this factory.
    return newInstance();
  }

  public static PersonalAgentContextRequestBuilder_Factory create() {
    // The holder class is initialised only on first use, and JVM class initialisation makes that
    // happen once across threads.
    return InstanceHolder.INSTANCE;
  }

  public static PersonalAgentContextRequestBuilder newInstance() {
    return new PersonalAgentContextRequestBuilder();
  }

  private static final class InstanceHolder {
    private static final PersonalAgentContextRequestBuilder_Factory INSTANCE = new PersonalAgentContextRequestBuilder_Factory();
  }
}
