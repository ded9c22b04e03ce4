/*
 * Injects ten fields, from the Android Context to the newsletter jump config store, into an
 * existing MailViewFragment through the Dagger MembersInjector contract. The constructor and
 * create only keep the providers, and they are resolved only when injectMembers runs. Each
 * resolved value goes to a static inject method that assigns one field directly. Because the
 * fields are written from outside the fragment, they must stay visible within this package. A
 * caller may also use any single inject method to set just that field.
 */
package com.meltarix.portal.mailview.ui;

import android.content.Context;

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;
import com.meltarix.portal.android.mail.tracking2.Collector;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts;
import com.meltarix.portal.mailview.MailViewModuleAdapter;
import com.meltarix.portal.mailview.newsletter.data.NewsletterJumpConfigDataStore;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "SuppressWarnings",
    "WeakerAccess"
})
public final class MailViewFragment_MembersInjector implements MembersInjector<MailViewFragment> {
  // The Context arrives through a provider like every other dependency, so which Context object
  // the fragment receives is decided by that provider, not by this class.
  private final Provider<Context> contextProvider;

  private final Provider<Contacts> contactsProvider;

  private final Provider<ContactBadgeHelper> contactBadgeHelperProvider;

  private final Provider<PreferencesInterface> preferencesProvider;

  private final Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider;

  private final Provider<FolderManagerOpener> folderManagerOpenerProvider;

  private final Provider<Collector> collectorProvider;

  private final Provider<MailViewModuleAdapter> moduleAdapterProvider;

  private final Provider<MailViewWebHelper> mailViewWebHelperProvider;

  private final Provider<NewsletterJumpConfigDataStore> configStoreProvider;

  // Keeps the providers without calling them, so no Context, Contacts or other value is created
  // until injection.
  public MailViewFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Contacts> contactsProvider, Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<PreferencesInterface> preferencesProvider,
      Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider,
      Provider<FolderManagerOpener> folderManagerOpenerProvider,
      Provider<Collector> collectorProvider, Provider<MailViewModuleAdapter> moduleAdapterProvider,
      Provider<MailViewWebHelper> mailViewWebHelperProvider,
      Provider<NewsletterJumpConfigDataStore> configStoreProvider) {
    this.contextProvider = contextProvider;
    this.contactsProvider = contactsProvider;
    this.contactBadgeHelperProvider = contactBadgeHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.confirmDeletePreferencesProvider = confirmDeletePreferencesProvider;
    this.folderManagerOpenerProvider = folderManagerOpenerProvider;
    this.collectorProvider = collectorProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.mailViewWebHelperProvider = mailViewWebHelperProvider;
    this.configStoreProvider = configStoreProvider;
  }

  // Passes its arguments in the same order to the constructor and returns a fresh injector on each
  // call.
  public static MembersInjector<MailViewFragment> create(Provider<Context> contextProvider,
      Provider<Contacts> contactsProvider, Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<PreferencesInterface> preferencesProvider,
      Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider,
      Provider<FolderManagerOpener> folderManagerOpenerProvider,
      Provider<Collector> collectorProvider, Provider<MailViewModuleAdapter> moduleAdapterProvider,
      Provider<MailViewWebHelper> mailViewWebHelperProvider,
      Provider<NewsletterJumpConfigDataStore> configStoreProvider) {
    return new MailViewFragment_MembersInjector(contextProvider, contactsProvider, contactBadgeHelperProvider, preferencesProvider, confirmDeletePreferencesProvider, folderManagerOpenerProvider, collectorProvider, moduleAdapterProvider, mailViewWebHelperProvider, configStoreProvider);
  }

  // Sets context first and configStore last, with one get call per provider on each run. If a
  // provider throws partway through, the fields before it are set and those after it are
  // untouched. For example, if collectorProvider fails, context through folderManagerOpener are
  // already assigned, while collector, moduleAdapter, mailViewWebHelper and configStore keep their
  // prior values. Running this again on the same fragment calls every provider again and
  // overwrites all ten fields.
  @Override
  public void injectMembers(MailViewFragment instance) {
    injectContext(instance, contextProvider.get());
    injectContacts(instance, contactsProvider.get());
    injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectConfirmDeletePreferences(instance, confirmDeletePreferencesProvider.get());
    injectFolderManagerOpener(instance, folderManagerOpenerProvider.get());
    injectCollector(instance, collectorProvider.get());
    injectModuleAdapter(instance, moduleAdapterProvider.get());
    injectMailViewWebHelper(instance, mailViewWebHelperProvider.get());
    injectConfigStore(instance, configStoreProvider.get());
  }

  // The string names the field written below. It must track that field if it is renamed, and each
  // inject method that follows follows the same rule.
  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragment.context")
  public static void injectContext(MailViewFragment instance, Context context) {
    // No null check is made, so a null returned by contextProvider is stored as is.
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragment.contacts")
  public static void injectContacts(MailViewFragment instance, Contacts contacts) {
    instance.contacts = contacts;
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragment.contactBadgeHelper")
  public static void injectContactBadgeHelper(MailViewFragment instance,
      ContactBadgeHelper contactBadgeHelper) {
    instance.contactBadgeHelper = contactBadgeHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragment.preferences")
  public static void injectPreferences(MailViewFragment instance, PreferencesInterface preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragment.confirmDeletePreferences")
  public static void injectConfirmDeletePreferences(MailViewFragment instance,
      ConfirmDeletePreferences confirmDeletePreferences) {
    instance.confirmDeletePreferences = confirmDeletePreferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragment.folderManagerOpener")
  public static void injectFolderManagerOpener(MailViewFragment instance,
      FolderManagerOpener folderManagerOpener) {
    instance.folderManagerOpener = folderManagerOpener;
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragment.collector")
  public static void injectCollector(MailViewFragment instance, Collector collector) {
    instance.collector = collector;
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragment.moduleAdapter")
  public static void injectModuleAdapter(MailViewFragment instance,
      MailViewModuleAdapter moduleAdapter) {
    instance.moduleAdapter = moduleAdapter;
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragment.mailViewWebHelper")
  public static void injectMailViewWebHelper(MailViewFragment instance,
      MailViewWebHelper mailViewWebHelper) {
    instance.mailViewWebHelper = mailViewWebHelper;
  }

  // The last field set by injectMembers, so it stays unassigned whenever any earlier provider
  // fails.
  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragment.configStore")
  public static void injectConfigStore(MailViewFragment instance,
      NewsletterJumpConfigDataStore configStore) {
    instance.configStore = configStore;
  }
}
