/*
 * Fills the one injected field of a PermissionPlayOutProgressFragment, its
 * PermissionPlayOutHelper, from a provider stored at construction.
 */
package com.meltarix.portal.ui.permissionPlayOut;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PermissionPlayOutProgressFragment_MembersInjector implements MembersInjector<PermissionPlayOutProgressFragment> {
  private final Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider;

  public PermissionPlayOutProgressFragment_MembersInjector(
      Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider) {
    this.permissionPlayOutHelperProvider = permissionPlayOutHelperProvider;
  }

  public static MembersInjector<PermissionPlayOutProgressFragment> create(
      Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider) {
    return new PermissionPlayOutProgressFragment_MembersInjector(permissionPlayOutHelperProvider);
  }

  // Resolves the provider once per call and writes the result into the fragment; calling it again
  // replaces the field with whatever the provider returns next, which may or may not be the same
  // helper object.
  @Override
  public void injectMembers(PermissionPlayOutProgressFragment instance) {
    injectPermissionPlayOutHelper(instance, permissionPlayOutHelperProvider.get());
  }

  // Static setter usable without a provider; it assigns the field directly and stores null as
  // given.
  @InjectedFieldSignature("com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutProgressFragment.permissionPlayOutHelper")
  public static void injectPermissionPlayOutHelper(PermissionPlayOutProgressFragment instance,
      PermissionPlayOutHelper permissionPlayOutHelper) {
    instance.permissionPlayOutHelper = permissionPlayOutHelper;
  }
}
