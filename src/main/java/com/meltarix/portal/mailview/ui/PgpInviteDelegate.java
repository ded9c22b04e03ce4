/*
 * Detects a mail that carries a public PGP key, shows an import widget for it and downloads the
 * key attachment when the user accepts. handlePGPInvite stores the mail and, on the computation
 * scheduler, finds its first .asc attachment, keeps it and emits a widget item. acceptInvite
 * checks the download state and connectivity, then startAttachmentDownloadCommand posts attachment
 * events on the event bus, reports progress on the widget relay and emits the downloaded file on
 * its own relay. All subscriptions share one CompositeDisposable, which clearDisposables ends.
 */
package com.meltarix.portal.mailview.ui;

import com.jakewharton.rxrelay2.PublishRelay;
import com.meltarix.portal.android.lib.util.Optional;
import com.meltarix.portal.android.mail.commons.core.Mail;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mail.maillist.R;
import com.meltarix.portal.mailview.MailViewModuleAdapter;
import com.meltarix.portal.mailview.model.AttachmentEvent;
import com.meltarix.portal.mailview.model.MailViewAttachment;
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections;
import com.meltarix.portal.mailview.viewitem.PublicKeyImportWidgetItem;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import timber.log.Timber;

public class PgpInviteDelegate {
    private final PublishRelay<Integer> messageProcessor = PublishRelay.create();
    private final PublishRelay<PublicKeyImportWidgetItem> importWidgetItemProcessor = PublishRelay.create();
    private final PublishRelay<MailViewAttachment> publicKeyAttachmentDownloadProcessor = PublishRelay.create();
    private final Tracker trackerHelper;
    private final MailViewModuleAdapter moduleAdapter;
    /**
     * Set by handlePGPInvite and read for its sender and account id by acceptInvite and
     * startAttachmentDownloadCommand, so handlePGPInvite must run first.
     */
    private Mail currentMail;
    /**
     * Stays null until a matching .asc attachment is found; acceptInvite does nothing while it is
     * null.
     */
    private MailViewAttachment publicKeyAttachment;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public PgpInviteDelegate(Tracker trackerHelper, MailViewModuleAdapter moduleAdapter) {
        this.trackerHelper = trackerHelper;
        this.moduleAdapter = moduleAdapter;
    }

    public void handlePGPInvite(Mail mail) {
        currentMail = mail;
        // filter turns the Single into a Maybe, so a mail whose pgp type lacks pgp/keys, or that
        // has no .asc attachment, completes without any widget item. The singleton map carries the
        // mail and its attachment together and accepts a null value, which the next filter drops.
        // Errors are only logged.
        compositeDisposable.
                add(Single.fromCallable(() -> currentMail)
                        .subscribeOn(Schedulers.computation())
                        .filter(m -> m.getPgpType() != null && m.getPgpType().contains("pgp/keys"))
                        .map(m -> Collections.singletonMap(m, getPublicKeyAttachment(m)))
                        .filter(m -> !m.containsValue(null))
                        .map(m -> {
                            Map.Entry<Mail, MailViewAttachment> entry = m.entrySet().iterator().next();
                            publicKeyAttachment = entry.getValue();
                            // status 3: the attachment is being downloaded
                            return new PublicKeyImportWidgetItem(
                                    true,
                                    entry.getValue().getStatus() == 3,
                                    entry.getKey().getSender()
                            );
                        })
                        .subscribe(importWidgetItemProcessor, e -> Timber.d(e, "Something went wrong detecting public key")));
    }

    /**
     * Returns the first attachment whose name ends in .asc, compared case-sensitively, or null if
     * there is none.
     */
    private MailViewAttachment getPublicKeyAttachment(Mail m) {
        for (MailViewAttachment mailViewAttachment : moduleAdapter.getAllAttachmentsToView(m.getId())) {
            if (mailViewAttachment.getName().endsWith(".asc")) {
                return mailViewAttachment;
            }
        }
        return null;
    }

    /**
     * Ignored while no key attachment is known or while it is downloading (status 3). Being
     * offline blocks only a status other than 2: status 2 with no connection still proceeds to the
     * download.
     */
    public void acceptInvite() {
        if (publicKeyAttachment != null && publicKeyAttachment.getStatus() != 3) {
            if (publicKeyAttachment.getStatus() != 2 && !moduleAdapter.isConnectedToInternet()) {
                messageProcessor.accept(R.string.toast_no_connection);
            } else {
                publicKeyAttachment.setAction(1);
                startAttachmentDownloadCommand(publicKeyAttachment, true);
                trackerHelper.callTracker(
                        currentMail.getAccountId(),
                        MailViewTrackerSections.INSTANCE.getATTACHMENT_OPENED(),
                        new ArrayList<>()
                );
            }
        }
    }

    /**
     * With updateUi set, the widget switches to downloading first and back afterwards on success
     * or error, which needs currentMail. DownloadStarted is posted before the command is
     * requested; if the adapter returns null, nothing further follows.
     */
    public void startAttachmentDownloadCommand(MailViewAttachment entry, boolean updateUi) {
        if (updateUi) {
            importWidgetItemProcessor.accept(
                    new PublicKeyImportWidgetItem(true, true, currentMail.getSender())
            );
        }
        moduleAdapter.postEventToEventBus(new AttachmentEvent.DownloadStarted(entry));
        Observable<Optional<MailViewAttachment>> downloadAttachmentCommand = moduleAdapter.createDownloadAttachmentCommand(entry);
        if (downloadAttachmentCommand != null) {
            // An empty Optional is ignored: no widget reset, no relay item and no event.
            compositeDisposable.add(downloadAttachmentCommand.subscribe((Consumer<Optional<MailViewAttachment>>) optionalEntry ->
                    optionalEntry.ifPresent(downloadedAttachment -> {
                        // success
                        if (updateUi) {
                            importWidgetItemProcessor.accept(new PublicKeyImportWidgetItem(
                                    true, false, currentMail.getSender()
                            ));
                        }
                        // The relay receives the attachment first; Action and then Downloaded are
                        // posted after it.
                        publicKeyAttachmentDownloadProcessor.accept(downloadedAttachment);
                        moduleAdapter.postEventToEventBus(new AttachmentEvent.Action(downloadedAttachment));
                        moduleAdapter.postEventToEventBus(new AttachmentEvent.Downloaded(downloadedAttachment));
                    }), error -> {
                        Timber.e(error, "Error downloading attachment");
                        // error
                        if (updateUi) {
                            importWidgetItemProcessor.accept(new PublicKeyImportWidgetItem(
                                    true, false, currentMail.getSender()
                            ));
                        }
                        moduleAdapter.postEventToEventBus(new AttachmentEvent.DownloadError(entry));
                    }));
        }
    }

    public PublishRelay<Integer> getMessageProcessor() {
        return messageProcessor;
    }

    public PublishRelay<PublicKeyImportWidgetItem> getImportWidgetItemProcessor() {
        return importWidgetItemProcessor;
    }

    public PublishRelay<MailViewAttachment> getPublicKeyAttachmentDownloadProcessor() {
        return publicKeyAttachmentDownloadProcessor;
    }

    /**
     * A disposed CompositeDisposable disposes anything added later at once, so subscriptions
     * started after this are cancelled as they are added.
     */
    void clearDisposables() {
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }
}
