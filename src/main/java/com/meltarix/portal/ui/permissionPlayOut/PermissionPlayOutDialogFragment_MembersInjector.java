/*
 * Fills the injected fields of a PermissionPlayOutDialogFragment from nine providers captured at
 * construction. injectMembers calls get() on each provider in a fixed order and writes each result
 * straight into the matching field of the fragment. The static inject methods each set one field
 * and can also be called on their own by code that already holds the dependency. Because the
 * fields are assigned directly, they must be reachable from this package, and no value is checked
 * for null before it is stored.
 */
package com.meltarix.portal.ui.permissionPlayOut;

import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import com.meltarix.portal.util.TimeTracker;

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
public final class PermissionPlayOutDialogFragment_MembersInjector implements MembersInjector<PermissionPlayOutDialogFragment> {
  // Providers are kept instead of values so every injectMembers call asks again; whether a
  // provider hands back a new object or a shared one depends on how it was bound, not on this
  // class.
  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider;

  private final Provider<TimeTracker> timeTrackerProvider;

  private final Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider;

  private final Provider<AccountCapabilities> accountCapabilitiesProvider;

  private final Provider<FakePermissionPlayout> fakePermissionPlayoutProvider;

  private final Provider<OnDataChangedParser> onDataChangedParserProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private final Provider<AccountManager> accountManagerProvider;

  // Only stores the providers; no dependency is resolved until injectMembers runs, so building
  // this injector is cheap and has no side effects on the fragment.
  public PermissionPlayOutDialogFragment_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider,
      Provider<TimeTracker> timeTrackerProvider,
      Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider,
      Provider<AccountCapabilities> accountCapabilitiesProvider,
      Provider<FakePermissionPlayout> fakePermissionPlayoutProvider,
      Provider<OnDataChangedParser> onDataChangedParserProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.trackerProvider = trackerProvider;
    this.permissionPlayOutHelperProvider = permissionPlayOutHelperProvider;
    this.timeTrackerProvider = timeTrackerProvider;
    this.permissionPlayOutConfigBlockProvider = permissionPlayOutConfigBlockProvider;
    this.accountCapabilitiesProvider = accountCapabilitiesProvider;
    this.fakePermissionPlayoutProvider = fakePermissionPlayoutProvider;
    this.onDataChangedParserProvider = onDataChangedParserProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  // Same as calling the constructor, but returned as the MembersInjector interface so callers rely
  // only on injectMembers; the providers are forwarded by position, so their order must match the
  // constructor's.
  public static MembersInjector<PermissionPlayOutDialogFragment> create(
      Provider<Tracker> trackerProvider,
      Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider,
      Provider<TimeTracker> timeTrackerProvider,
      Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider,
      Provider<AccountCapabilities> accountCapabilitiesProvider,
      Provider<FakePermissionPlayout> fakePermissionPlayoutProvider,
      Provider<OnDataChangedParser> onDataChangedParserProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new PermissionPlayOutDialogFragment_MembersInjector(trackerProvider, permissionPlayOutHelperProvider, timeTrackerProvider, permissionPlayOutConfigBlockProvider, accountCapabilitiesProvider, fakePermissionPlayoutProvider, onDataChangedParserProvider, connectivityManagerWrapperProvider, accountManagerProvider);
  }

  // Resolves and assigns all nine fields, tracker first and accountManager last; if a provider
  // throws, the fields before it are already set and the rest stay untouched. Run it before the
  // fragment reads any of these fields.
  @Override
  public void injectMembers(PermissionPlayOutDialogFragment instance) {
    injectTracker(instance, trackerProvider.get());
    injectPermissionPlayOutHelper(instance, permissionPlayOutHelperProvider.get());
    injectTimeTracker(instance, timeTrackerProvider.get());
    injectPermissionPlayOutConfigBlock(instance, permissionPlayOutConfigBlockProvider.get());
    injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
    injectFakePermissionPlayout(instance, fakePermissionPlayoutProvider.get());
    injectOnDataChangedParser(instance, onDataChangedParserProvider.get());
    injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
  }

  // The InjectedFieldSignature string records the fully qualified field this method writes and
  // names the same field as the assignment below.
  @InjectedFieldSignature("com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment.tracker")
  public static void injectTracker(PermissionPlayOutDialogFragment instance, Tracker tracker) {
    // Plain field write: a null argument simply leaves the field null, and a second call
    // overwrites the earlier value.
    instance.tracker = tracker;
  }

  // Sets the helper object that the dialog fragment shares in type with the progress fragment and
  // the view-model factory in this package.
  @InjectedFieldSignature("com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment.permissionPlayOutHelper")
  public static void injectPermissionPlayOutHelper(PermissionPlayOutDialogFragment instance,
      PermissionPlayOutHelper permissionPlayOutHelper) {
    instance.permissionPlayOutHelper = permissionPlayOutHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment.timeTracker")
  public static void injectTimeTracker(PermissionPlayOutDialogFragment instance,
      TimeTracker timeTracker) {
    instance.timeTracker = timeTracker;
  }

  // Sets the configuration block; like every setter here it performs a single assignment with no
  // validation of the value.
  @InjectedFieldSignature("com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment.permissionPlayOutConfigBlock")
  public static void injectPermissionPlayOutConfigBlock(PermissionPlayOutDialogFragment instance,
      PermissionPlayOutConfigBlock permissionPlayOutConfigBlock) {
    instance.permissionPlayOutConfigBlock = permissionPlayOutConfigBlock;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment.accountCapabilities")
  public static void injectAccountCapabilities(PermissionPlayOutDialogFragment instance,
      AccountCapabilities accountCapabilities) {
    instance.accountCapabilities = accountCapabilities;
  }

  // Sets the FakePermissionPlayout, a type whose own factory builds a fresh object on each
  // request, so each injection normally receives a separate instance.
  @InjectedFieldSignature("com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment.fakePermissionPlayout")
  public static void injectFakePermissionPlayout(PermissionPlayOutDialogFragment instance,
      FakePermissionPlayout fakePermissionPlayout) {
    instance.fakePermissionPlayout = fakePermissionPlayout;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment.onDataChangedParser")
  public static void injectOnDataChangedParser(PermissionPlayOutDialogFragment instance,
      OnDataChangedParser onDataChangedParser) {
    instance.onDataChangedParser = onDataChangedParser;
  }

  // Sets the connectivity wrapper, the same type the view-model factory in this package receives.
  @InjectedFieldSignature("com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment.connectivityManagerWrapper")
  public static void injectConnectivityManagerWrapper(PermissionPlayOutDialogFragment instance,
      ConnectivityManagerWrapper connectivityManagerWrapper) {
    instance.connectivityManagerWrapper = connectivityManagerWrapper;
  }

  // Last field assigned by injectMembers; code that depends on the order of assignment sees
  // accountManager set only after all eight other fields.
  @InjectedFieldSignature("com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment.accountManager")
  public static void injectAccountManager(PermissionPlayOutDialogFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
