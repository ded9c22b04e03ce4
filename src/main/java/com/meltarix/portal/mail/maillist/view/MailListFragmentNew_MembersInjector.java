/*
 * Fills seven dependencies into a MailListFragmentNew through Dagger's MembersInjector interface.
 * The constructor and create only store one Provider per dependency, and nothing is resolved until
 * injectMembers runs. That method calls get on each provider and passes the result to the matching
 * static inject method. Each static method writes one field of the fragment directly, so those
 * fields must be visible from this package.
 */
package com.meltarix.portal.mail.maillist.view;

import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellDebugPreferences;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;
import com.meltarix.portal.ui.utils.MailTimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("PMD")
public final class MailListFragmentNew_MembersInjector implements MembersInjector<MailListFragmentNew> {
    /**
     * Providers are kept instead of resolved objects, so every injectMembers call asks each one
     * again. Whether two fragments share one object or get separate ones depends on the provider's
     * own binding.
     */
    private final Provider<ContactBadgeHelper> contactBadgeHelperProvider;

    private final Provider<MailTimeFormatter> mailTimeFormatterProvider;

    private final Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferencesProvider;

    private final Provider<MailListModuleAdapter> mailListModuleAdapterProvider;

    private final Provider<Tracker> trackerHelperProvider;

    private final Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider;

    private final Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider;

    /**
     * Stores the providers as given, with no null check, so a null provider fails only later, when
     * injectMembers calls get on it.
     */
    public MailListFragmentNew_MembersInjector(Provider<ContactBadgeHelper> contactBadgeHelperProvider,
            Provider<MailTimeFormatter> mailTimeFormatterProvider,
            Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferencesProvider,
            Provider<MailListModuleAdapter> mailListModuleAdapterProvider,
            Provider<Tracker> trackerHelperProvider,
            Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider,
            Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider) {
        this.contactBadgeHelperProvider = contactBadgeHelperProvider;
        this.mailTimeFormatterProvider = mailTimeFormatterProvider;
        this.attachmentsPreviewMailListPreferencesProvider = attachmentsPreviewMailListPreferencesProvider;
        this.mailListModuleAdapterProvider = mailListModuleAdapterProvider;
        this.trackerHelperProvider = trackerHelperProvider;
        this.swipe2UpsellDebugPreferencesProvider = swipe2UpsellDebugPreferencesProvider;
        this.confirmDeletePreferencesProvider = confirmDeletePreferencesProvider;
    }

    /**
     * Static factory that only forwards its seven providers, in the same order, to the
     * constructor.
     */
    public static MembersInjector<MailListFragmentNew> create(Provider<ContactBadgeHelper> contactBadgeHelperProvider,
            Provider<MailTimeFormatter> mailTimeFormatterProvider,
            Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferencesProvider,
            Provider<MailListModuleAdapter> mailListModuleAdapterProvider,
            Provider<Tracker> trackerHelperProvider,
            Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider,
            Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider) {
        return new MailListFragmentNew_MembersInjector(contactBadgeHelperProvider, mailTimeFormatterProvider,
                attachmentsPreviewMailListPreferencesProvider, mailListModuleAdapterProvider, trackerHelperProvider,
                swipe2UpsellDebugPreferencesProvider, confirmDeletePreferencesProvider);
    }

    /**
     * Resolves and assigns the dependencies one at a time, in the order below. If a provider's get
     * throws, the fields before it are already set and the ones after it keep their previous
     * values.
     */
    @Override
    public void injectMembers(MailListFragmentNew instance) {
        injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
        injectMailTimeFormatter(instance, mailTimeFormatterProvider.get());
        injectAttachmentsPreviewMailListPreferences(instance, attachmentsPreviewMailListPreferencesProvider.get());
        injectMailListModuleAdapter(instance, mailListModuleAdapterProvider.get());
        injectTrackerHelper(instance, trackerHelperProvider.get());
        injectSwipe2UpsellDebugPreferences(instance, swipe2UpsellDebugPreferencesProvider.get());
        injectConfirmDeletePreferences(instance, confirmDeletePreferencesProvider.get());
    }

    /**
     * Each static inject method can also be called alone to set one field from an object the
     * caller already has, bypassing the providers. The value is stored as is, including null.
     */
    public static void injectContactBadgeHelper(MailListFragmentNew instance,
            ContactBadgeHelper contactBadgeHelper) {
        instance.contactBadgeHelper = contactBadgeHelper;
    }

    public static void injectMailTimeFormatter(MailListFragmentNew instance,
            MailTimeFormatter mailTimeFormatter) {
        instance.mailTimeFormatter = mailTimeFormatter;
    }

    public static void injectAttachmentsPreviewMailListPreferences(MailListFragmentNew instance,
            AttachmentsPreviewMailListPreferences attachmentsPreviewMailListPreferences) {
        instance.attachmentsPreviewMailListPreferences = attachmentsPreviewMailListPreferences;
    }

    public static void injectMailListModuleAdapter(MailListFragmentNew instance,
            MailListModuleAdapter mailListModuleAdapter) {
        instance.mailListModuleAdapter = mailListModuleAdapter;
    }

    public static void injectTrackerHelper(MailListFragmentNew instance,
            Tracker trackerHelper) {
        // The Tracker goes into a field named trackerHelper, so the field name and the injected
        // type differ.
        instance.trackerHelper = trackerHelper;
    }

    public static void injectSwipe2UpsellDebugPreferences(MailListFragmentNew instance,
            Swipe2UpsellDebugPreferences swipe2UpsellDebugPreferences) {
        instance.swipe2UpsellDebugPreferences = swipe2UpsellDebugPreferences;
    }

    public static void injectConfirmDeletePreferences(MailListFragmentNew instance,
            ConfirmDeletePreferences confirmDeletePreferences) {
        instance.confirmDeletePreferences = confirmDeletePreferences;
    }
}
