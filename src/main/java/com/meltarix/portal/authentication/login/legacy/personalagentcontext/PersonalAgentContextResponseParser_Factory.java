/*
 * Dagger factory for PersonalAgentContextResponseParser, which takes no dependencies. create()
 * returns one shared factory, while each get() constructs a separate parser.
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
public final class PersonalAgentContextResponseParser_Factory implements Factory<PersonalAgentContextResponseParser> {
  @Override
  public PersonalAgentContextResponseParser get() {
    // A new parser is made each call; the factory keeps no reference to it.
    return newInstance();
  }

  public static PersonalAgentContextResponseParser_Factory create() {
    // Returns the same factory object every time; it is created lazily when InstanceHolder is
    // first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static PersonalAgentContextResponseParser newInstance() {
    return new PersonalAgentContextResponseParser();
  }

  private static final class InstanceHolder {
    private static final PersonalAgentContextResponseParser_Factory INSTANCE = new PersonalAgentContextResponseParser_Factory();
  }
}
