/*
 * Shows a debug preference screen whose extended feedback entry opens a dialog for choosing debug
 * artifacts to attach. The dialog's check listener gathers the chosen artifacts in selectedItems.
 * Pressing send builds, on an IO thread, share URIs for the mail database and a collected log
 * file, plus the feedback text. Then, on the main thread, it starts the intent from
 * MailFeedbackIntentHelper with them. The running work is held in disposable so onDestroy can
 * cancel it, and onResume and the abort button reset the selection.
 */
package com.meltarix.portal.ui.preferences;

import android.net.Uri;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.mail.mobile.android.mail.R;
import com.meltarix.portal.debug.AppSettingsModule;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.oneinbox.OneInboxPreferences;
import com.meltarix.portal.ui.compose.FeedbackBuilder;
import com.meltarix.portal.ui.compose.MailFeedbackIntentHelper;
import com.meltarix.portal.util.logging.file.LogFilesManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * Fragment for encapsulating debug settings
 */
public class DebugSettingsFragment extends PreferenceFragmentCompat {

    public static final String DEBUG_LOGGING_PREF = "debug_logging";

    public static final String EXTENDED_FEEDBACK_MAIL_PREF = "extended_feedback_mail";

    /**
     * Read inside the background callable of sendExtendedFeedback, so it must already be set by
     * the inject call in onCreate.
     */
    protected LogFilesManager logFilesManager;

    protected FeedbackBuilder mailFeedbackBuilder;

    protected OneInboxPreferences oneInboxPreferences;

    protected AppSettingsModule appSettingsModule;

    /**
     * Holds the latest feedback subscription so onDestroy can cancel it; each send replaces the
     * previous reference.
     */
    private Disposable disposable;

    /**
     * EnumSet keeps the selection in enum order and free of duplicates, so checking the same item
     * twice adds it once.
     */
    private final Set<DebugArtifacts> selectedItems = EnumSet.noneOf(DebugArtifacts.class);

    /**
     * Empty; the screen's preferences come from addPreferencesFromResource in onCreate.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The XML must be loaded before findPreference below, which would otherwise find nothing.
        addPreferencesFromResource(R.xml.debug_settings);
        // Injection must precede any use of the manager, builder and preference fields.
        ComponentProvider.getApplicationComponent().inject(this);
        // The key must exist in debug_settings, or findPreference returns null and setting the
        // listener throws.
        final Preference extendedFeedbackPreference = findPreference(EXTENDED_FEEDBACK_MAIL_PREF);
        extendedFeedbackPreference.setOnPreferenceClickListener(preference -> {
            showExtendedFeedbackDialog();
            // Returning true marks the click as handled.
            return true;
        });
    }

    private void showExtendedFeedbackDialog() {
        // Labels are taken from the enum values in declaration order, so dialog index i maps back
        // through DebugArtifacts.values()[i]; for example, index 0 is LOGS and index 1 is DB. The
        // null checked array starts every item unchecked.
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.debug_extended_feedback_title)
                .setMultiChoiceItems(
                        Arrays.stream(DebugArtifacts.values()).map(artifacts -> artifacts.value).toArray(CharSequence[]::new),
                        null,
                        (di, i, z) -> {
                            // z is the new checked state of item i, so checking adds the artifact
                            // and unchecking removes it.
                            if (z) {
                                selectedItems.add(DebugArtifacts.values()[i]);
                            } else {
                                selectedItems.remove(DebugArtifacts.values()[i]);
                            }
                        })
                .setPositiveButton(R.string.send_action, (di, i) -> {
                    // The selection is not cleared here; it stays until the next onResume or an
                    // abort.
                    sendExtendedFeedback();
                })
                .setNegativeButton(R.string.alert_abort, (di, i) -> {
                    // Aborting drops the choices, so the next dialog, which opens with nothing
                    // checked, matches an empty set.
                    selectedItems.clear();
                })
                .setCancelable(false)
                .create()
                .show();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears stale choices when the screen returns, keeping the set in line with a dialog that
        // always opens unchecked.
        selectedItems.clear();
    }

    private void sendExtendedFeedback() {
        // Without an activity there is no context for the share URIs or the intent, so nothing is
        // sent.
        if (getActivity() == null) {
            return;
        }
        //start feedback
        disposable = Single.fromCallable(() -> {
            // Attachments are added database first, then logs, regardless of the order in which
            // they were checked.
            List<Uri> uris = new ArrayList<>();
            if (selectedItems.contains(DebugArtifacts.DB)) {
                //slow operation
                Uri dataUri = DebugFileProvider.mailDBShareUri(getActivity());
                uris.add(dataUri);
            }
            if (selectedItems.contains(DebugArtifacts.LOGS)) {
                //slow operation
                File logCollection = logFilesManager.collectLogsBlocking();
                // If log collection yields no file, the report goes out without a log attachment
                // instead of failing.
                if (logCollection != null) {
                    Uri logUri = DebugFileProvider.getShareUri(getActivity(), logCollection);
                    uris.add(logUri);
                }
            }
            // The feedback text is also fetched with a blocking call, so the whole callable must
            // stay off the main thread, as subscribeOn(Schedulers.io()) arranges.
            return new ExtendedReport(mailFeedbackBuilder.getFeedbackTextBlocking(), uris);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(extendedReport -> {
                    // Runs on the main thread because of observeOn. If the callable throws, the
                    // error goes to Timber::e and no intent is started.
                    startActivity(
                            new MailFeedbackIntentHelper()
                                    .getFeedbackIntent(getActivity(), extendedReport.getText(), extendedReport.getAttachments())
                    );
                }, Timber::e);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing keeps the main-thread callback from starting an activity after the fragment is
        // gone. The null check covers a screen where send was never pressed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    enum DebugArtifacts {
        /**
         * The strings are the labels shown in the multi-choice dialog.
         */
        LOGS("Logfile"), DB("MailDatabase");

        private final String value;

        DebugArtifacts(String value) {
            this.value = value;
        }
    }
}
