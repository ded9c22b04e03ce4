/*
 * Decrypts a PGP-encrypted mail body and turns the outcome into view items on five relays, which
 * the view layer reaches through the getters. startDecrypting picks a password, either the one
 * passed in or the one the password handler returns, and runs a cancelable decrypt command through
 * the module adapter. Its callback, handleDecryptionResult, either emits the body, the loading
 * state and a signature item and starts a one-time key sync, or sends the result code to an error
 * item or a password prompt. The relays do not replay, so subscribers must attach before
 * decryption starts. cancelDecryption stops a pending command, and needsDecryption reports whether
 * a run has yet to be started.
 */
package com.meltarix.portal.mailview.ui;

import android.content.Context;

import com.jakewharton.rxrelay2.PublishRelay;
import com.meltarix.android.pgp.keychain.PrivateKeyPasswordDelegate;
import com.meltarix.android.pgp.keychain.PrivateKeyPasswordHandler;
import com.meltarix.android.pgp.model.CryptoResult;
import com.meltarix.android.pgp.model.DecryptionResult;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.lib.util.Optional;
import com.meltarix.portal.mailview.MailViewModuleAdapter;
import com.meltarix.portal.mailview.R;
import com.meltarix.portal.mailview.helper.CancelableCommand;
import com.meltarix.portal.mailview.viewitem.AskForPasswordViewItem;
import com.meltarix.portal.mailview.viewitem.DecryptionErrorViewItem;
import com.meltarix.portal.mailview.viewitem.LoadingViewItem;
import com.meltarix.portal.mailview.viewitem.MailBodyItem;
import com.meltarix.portal.mailview.viewitem.PgpSignatureViewItem;

import io.reactivex.disposables.Disposable;

public class PgpBodyDelegate {
    private final MailViewModuleAdapter moduleAdapter;
    private final Context context;
    /**
     * Created lazily on the first startDecrypting call and bound to that call's account id; later
     * calls reuse it even when they pass another account id.
     */
    private PrivateKeyPasswordHandler privateKeyPasswordHandler;
    /**
     * Set once a decrypt command has been launched and never cleared, so needsDecryption returns
     * false from then on.
     */
    private Optional<Disposable> decryptCommandDisposableOptional = Optional.empty();
    private boolean successFullDecryption;
    /**
     * Guards syncPgpKeys so that the key sync starts at most once per delegate.
     */
    private boolean keysSynced;

    private Optional<CancelableCommand<DecryptionResult>> decryptMailCommandOptional = Optional.empty();
    /**
     * Taken from the most recent startDecrypting call and read by syncPgpKeys.
     */
    private long accountId;

    /**
     * A PublishRelay keeps no last value, so an item accepted before anyone subscribes is lost.
     */
    private final PublishRelay<LoadingViewItem> loadingViewItemProcessor = PublishRelay.create();
    private final PublishRelay<AskForPasswordViewItem> askForPasswordViewItemProcessor = PublishRelay.create();
    private final PublishRelay<MailBodyItem> mailBodyViewItemProcessor = PublishRelay.create();
    private final PublishRelay<PgpSignatureViewItem> pgpSignatureViewItemProcessor = PublishRelay.create();
    private final PublishRelay<DecryptionErrorViewItem> decryptionErrorViewItemProcessor = PublishRelay.create();

    public PgpBodyDelegate(MailViewModuleAdapter moduleAdapter, Context context) {
        this.moduleAdapter = moduleAdapter;
        this.context = context;
    }

    /**
     * A null privateKeyPassword means the handler's password is used. If neither exists, the
     * method only hides the loading indicator and asks for a password, and a later call with the
     * entered password starts the decryption.
     */
    public void startDecrypting(long mailId, long accountId, String privateKeyPassword, boolean saveInSecureStorage) {
        this.accountId = accountId;
        if (privateKeyPasswordHandler == null) {
            privateKeyPasswordHandler = new PrivateKeyPasswordDelegate(context, accountId);
        }

        // An explicit password takes precedence over the handler's password.
        String password = privateKeyPassword == null ? privateKeyPasswordHandler.getPrivateKeyPassword() : privateKeyPassword;

        if (password == null) {
            loadingViewItemProcessor.accept(new LoadingViewItem(false, 0));
            // The flag is false here, whereas handleDecryptionError sends true for result code 8.
            askForPasswordViewItemProcessor.accept(new AskForPasswordViewItem(false));
        } else {
            privateKeyPasswordHandler.onPrivateKeyPasswordEntered(password, saveInSecureStorage, false, -1, false);
            CancelableCommand<DecryptionResult> decryptionResultResponse = moduleAdapter.createDecryptMailCommand(mailId, password);
            // Kept so that cancelDecryption can cancel the command itself as well as dispose of
            // the subscription.
            decryptMailCommandOptional = Optional.of(decryptionResultResponse);

            String finalPassword = password;
            Disposable decryptionDisposable = moduleAdapter.executeCommand(
                    decryptionResultResponse,
                    decryptionResult -> handleDecryptionResult(finalPassword, decryptionResult)
            );

            decryptCommandDisposableOptional = Optional.of(decryptionDisposable);
            // Shows the progress text; handleDecryptionResult emits the next loading item.
            loadingViewItemProcessor.accept(new LoadingViewItem(true, R.string.pgp_mail_decryption_progress));
        }
    }

    /**
     * A null crypto result returns without emitting anything, so the last loading item stays in
     * effect.
     */
    private void handleDecryptionResult(String password, DecryptionResult decryptionResult) {
        CryptoResult cryptoResult = decryptionResult.getCryptoResult();

        if (cryptoResult == null) {
            return;
        }

        // result code 1 means the decryption succeeded
        if (cryptoResult.getResultCode() == 1) {
            String message = decryptionResult.getSanitizedBodyString();
            MailBodyItem mailBodyViewItem;

            // An empty body yields an empty body item with 0 instead of 2 as its last argument.
            if (StringUtils.isEmpty(message)) {
                mailBodyViewItem = new MailBodyItem(null, "", 0);
            } else {
                mailBodyViewItem = new MailBodyItem(null, message, 2);
            }

            mailBodyViewItemProcessor.accept(mailBodyViewItem);
            // The loading flag comes from the body item itself rather than being forced to false.
            loadingViewItemProcessor.accept(new LoadingViewItem(mailBodyViewItem.isLoading(), 0));
            handlePgpSignatureResult(cryptoResult.getSignatureStatus());
            // The key sync uses the password that has just decrypted successfully.
            syncPgpKeys(password);
            successFullDecryption = true;
        } else {
            // Any code other than 1 hides the loading indicator before the error item or password
            // prompt is emitted.
            loadingViewItemProcessor.accept(new LoadingViewItem(false, 0));
            handleDecryptionError(cryptoResult.getResultCode(), decryptionResult.getSanitizedBodyString());
        }
    }

    /**
     * Maps a failed result code to a view item: 8 asks for the password again with the flag true,
     * 9 and 13 each get their own message, and any other code gets the generic decrypt error, each
     * error item carrying the sanitized body.
     */
    private void handleDecryptionError(int decryptionError, String sanitizedBody) {
        switch (decryptionError) {
            case 8:
                askForPasswordViewItemProcessor.accept(new AskForPasswordViewItem(true));
                break;
            case 9:
                decryptionErrorViewItemProcessor.accept(
                        new DecryptionErrorViewItem(com.meltarix.android.pgp.R.string.pgp_no_private_key_error, sanitizedBody)
                );
                break;
            case 13:
                decryptionErrorViewItemProcessor.accept(
                        new DecryptionErrorViewItem(R.string.pgp_data_integrity_violated, sanitizedBody)
                );
                break;
            default:
                decryptionErrorViewItemProcessor.accept(
                        new DecryptionErrorViewItem(R.string.pgp_error_decrypt_generic, sanitizedBody)
                );
                break;
        }
    }

    /**
     * Protected, so a subclass can replace it; keysSynced makes repeated successful results start
     * only one sync.
     */
    protected void syncPgpKeys(String privateKeyPassword) {
        if (!keysSynced) {
            moduleAdapter.startPgpActionSync(context, privateKeyPassword, accountId, false, false);
            keysSynced = true;
        }
    }

    /**
     * The title stays no_signature for every code except 1, which alone switches to
     * signature_exist with the verified text. For example, code 6 gives title no_signature and
     * description signature_exist_expired, and an unlisted code such as 4 gives the same pair as
     * 0.
     */
    private void handlePgpSignatureResult(int resultCode) {
        int title = R.string.no_signature;
        int description;
        switch (resultCode) {
            case 0:
                description = R.string.no_signature_desc;
                break;
            case 8:
                description = R.string.signature_exist_not_signature_key;
                break;
            case 5:
                description = R.string.signature_exist_revoked;
                break;
            case 6:
                description = R.string.signature_exist_expired;
                break;
            case 3:
                description = R.string.signature_exist_no_public_key;
                break;
            case 7:
                description = R.string.signature_exist_mismatch;
                break;
            case 1:
                title = R.string.signature_exist;
                description = R.string.signature_exist_verified;
                break;
            default:
                description = R.string.no_signature_desc;
                break;
        }

        pgpSignatureViewItemProcessor.accept(new PgpSignatureViewItem(title, description));
    }

    /**
     * Cancels the command, then disposes of the subscription; before the first startDecrypting
     * both optionals are empty and nothing happens. Neither optional is cleared, so
     * needsDecryption stays false afterwards.
     */
    public void cancelDecryption() {
        // in case a decryption is still pending
        decryptMailCommandOptional.ifPresent(CancelableCommand::cancel);
        decryptCommandDisposableOptional.ifPresent(Disposable::dispose);
    }

    /**
     * True only while no decrypt command has been started and no decryption has succeeded.
     */
    public boolean needsDecryption() {
        return !decryptCommandDisposableOptional.isPresent() && !successFullDecryption;
    }

    /**
     * The getters return the relays themselves, so callers can subscribe to them and can also
     * accept items into them.
     */
    public PublishRelay<LoadingViewItem> getLoadingViewItemProcessor() {
        return loadingViewItemProcessor;
    }

    public PublishRelay<AskForPasswordViewItem> getAskForPasswordViewItemProcessor() {
        return askForPasswordViewItemProcessor;
    }

    public PublishRelay<MailBodyItem> getMailBodyViewItemProcessor() {
        return mailBodyViewItemProcessor;
    }

    public PublishRelay<PgpSignatureViewItem> getPgpSignatureViewItemProcessor() {
        return pgpSignatureViewItemProcessor;
    }

    public PublishRelay<DecryptionErrorViewItem> getDecryptionErrorViewItemProcessor() {
        return decryptionErrorViewItemProcessor;
    }
}
