/*
 * Dagger factory for PersonalAgentContextLocationRequestBuilder, which needs no dependencies.
 * create() hands out one lazily created shared factory, and get() returns a new builder on each
 * call.
 */
package com.meltarix.portal.authentication.login.legacy.personalagentcontextlocation;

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
public final class PersonalAgentContextLocationRequestBuilder_Factory implements Factory<PersonalAgentContextLocationRequestBuilder> {
  @Override
  public PersonalAgentContextLocationRequestBuilder get() {
    // Each call constructs a separate builder; sharing, if any, must come from how the component
    // wraps this factory.
    return newInstance();
  }

  public static PersonalAgentContextLocationRequestBuilder_Factory create() {
    // InstanceHolder defers creating the factory until this first call, and the JVM's class
    // initialisation guarantees a single instance.
    return InstanceHolder.INSTANCE;
  }

  public static PersonalAgentContextLocationRequestBuilder newInstance() {
    return new PersonalAgentContextLocationRequestBuilder();
  }

  private static final class InstanceHolder {
    private static final PersonalAgentContextLocationRequestBuilder_Factory INSTANCE = new PersonalAgentContextLocationRequestBuilder_Factory();
  }
}
