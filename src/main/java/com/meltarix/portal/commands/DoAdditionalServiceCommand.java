/*
 * Performs per-account maintenance as one blocking command. The constructor resolves its
 * collaborators from the application component and picks either one account or every available
 * account. doCommand then walks that list in order. For each account, identities and the signature
 * are synced on every call. The quota refresh, Smart Inbox permission reload, Traco worker enqueue
 * and mail-upsell cleanup run at most once per day, gated by a per-account timestamp kept in the
 * private "DoAdditionalService" shared preferences. The blockingAwait call and the blocking
 * identity calls hold the calling thread until they finish.
 */
package com.meltarix.portal.commands;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.meltarix.android.pcl.model.PCLMessage;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.commands.CompletableCommand;
import com.meltarix.portal.android.mail.account.data.AccountId;
import com.meltarix.portal.android.mail.compose.identities.Identity;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.injection.DaggerLiveApplicationComponent;
import com.meltarix.portal.injection.modules.ComposeDaggerModule_ProvideIdentityRepoFactory;
import com.meltarix.portal.mail.maillist.OneInboxRepository;
import com.meltarix.portal.pcl.PCLDisplayFilter;
import com.meltarix.portal.pcl.PclLocalDisplayFilterManager;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionNetworkHandler;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.worker.TracoUpdateWorker;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import timber.log.Timber;

/**
 * Command that looks after various things for each account:
 * - Mail quota
 * - Synchronizing identities (send names)
 * - Traco updates
 * - additional cleanups
 */
public final class DoAdditionalServiceCommand implements CompletableCommand {

    public final Context context;
    /**
     * Accounts to process, filled once in the constructor; doCommand iterates it in insertion
     * order.
     */
    public final ArrayList<Account> accounts = new ArrayList<>();
    public final IdentityRepo identityRepo;
    public final MailQuotaRepo mailQuotaRepo;
    public final OneInboxRepository oneInboxRepository;
    public final SmartInboxPermissionStore smartInboxPermissionStore;
    public final SmartInboxAccountBrandMatcher smartInboxAccountBrandMatcher;
    public final AccountCapabilities accountCapabilities;
    public final PclLocalDisplayFilterManager pclLocalDisplayFilterManager;
    public final Preferences preferences;

    public DoAdditionalServiceCommand(@Nullable Account account) {
        // Casts to the concrete generated component to reach its provider fields directly; any
        // other component implementation makes this cast throw ClassCastException.
        DaggerLiveApplicationComponent.LiveApplicationComponentImpl component =
                (DaggerLiveApplicationComponent.LiveApplicationComponentImpl) ComponentProvider.getApplicationComponent();
        context = component.provideApplicationContextProvider.get();
        preferences = component.providePreferencesProvider.get();
        pclLocalDisplayFilterManager = component.pclLocalDisplayFilterManager();

        SmartInboxPermissionNetworkHandler smartInboxPermissionNetworkHandler =
                component.smartInboxPermissionNetworkHandlerProvider.get();
        smartInboxPermissionStore = component.smartInboxPermissionStoreProvider.get();
        smartInboxAccountBrandMatcher =  component.smartInboxAccountBrandMatcherProvider.get();
        mailQuotaRepo = component.mailQuotaRepo();
        identityRepo = ComposeDaggerModule_ProvideIdentityRepoFactory.provideIdentityRepo(component.composeDaggerModule);
        accountCapabilities = component.accountCapabilitiesProvider.get();
        oneInboxRepository = component.provideOneInboxRepositoryProvider.get();
        // A null account means every account that preferences reports as available when the
        // command is constructed; accounts added later are not picked up by this instance.
        if (account != null) {
            accounts.add(account);
        } else {
            accounts.addAll(preferences.getAvailableAccounts());
        }
    }

    @Override
    @SuppressWarnings({"PMD.AvoidCatchingGenericException"})
    public void doCommand() throws CommandException {
        // One preferences file holds the schedule for all accounts, with each key suffixed by the
        // account UUID.
        SharedPreferences sharedPreferences = context.getSharedPreferences("DoAdditionalService", Context.MODE_PRIVATE);

        for (Account account : accounts) {
            Timber.d("started fetching Identities etc. for %s", account.getEmail());
            // Accounts for which isEue() is true skip identity syncing. Others sync against a
            // locally built default identity with id 0, the account's send name and its email,
            // falling back to the login name when the email is null. The current signature is
            // pushed afterwards. Both calls run on every invocation, outside the daily gate.
            if (!account.isEue()) {
                identityRepo.syncIdentitiesBlocking(account.getAccountId(),
                        new Identity(0, account.getAccountId(), account.getSendName(), account.getEmail() != null ? account.getEmail() : account.getLoginName(), true, true, "LOCAL",
                                "", "", false, account.getSignature()));
                identityRepo.updateIdentitiesSignatureBlocking(account.getAccountId(), account.getSignature());
            }
            String accountUuid = account.mUuid;
            // A missing timestamp defaults to 0, so an account with no stored schedule is always
            // due; the first-run flag defaults to true to the same effect.
            long nextTimeStamp = sharedPreferences.getLong("nextTimeStampAdditionalServiceCalls_" + accountUuid, 0L);
            boolean isFirstRun = sharedPreferences.getBoolean("isFirstRun_" + accountUuid, true);
            // Example: an account processed at time T is next due only after T + 86,400,000 ms,
            // the one-day value written at the end of this block.
            if (System.currentTimeMillis() > nextTimeStamp || isFirstRun) {
                mailQuotaRepo.refresh(account);

                if (smartInboxAccountBrandMatcher.isAccountSupported(account)) {
                    // Permission failures are logged and swallowed, so the quota, Traco and
                    // cleanup steps still run and the timestamp still advances. If the download
                    // fails, the OneInbox flag and its repository state keep their previous
                    // values.
                    try {
                        smartInboxPermissionStore.downloadPermissions(accountUuid).ignoreElements().blockingAwait();
                        account.setOneInboxActive(oneInboxRepository.isOneInboxAvailableByPermission(accountUuid));
                        // Persists the account with the new OneInbox flag before the repository
                        // state update runs.
                        account.save(account.getPreferences(), true);
                        oneInboxRepository.updateState(account.getAccountId());
                    } catch (RuntimeException e) {
                        Timber.v(e, "Failed to reload permission");
                    }
                }

                AccountCapabilities accountCapabilities1 = accountCapabilities;
                AccountId accountId = account.toAccountId();
                // Looks the account up again by UUID in preferences; the worker is enqueued only
                // when that lookup finds it and its brand is not 3.
                Account accountStartedWith = accountCapabilities1.preferences.getAccount(accountId.getUuid());
                if (accountStartedWith != null && accountStartedWith.getBrand() != 3) {
                    new TracoUpdateWorker.Enqueuer(context).enqueue(account.toAccountId(), 0);
                }

                PclLocalDisplayFilterManager pclLocalDisplayFilterManager1 = pclLocalDisplayFilterManager;

                //remove mail upsell messages with a user action once the quota of their account is no longer nearly full
                List<PCLMessage> messages = pclLocalDisplayFilterManager1.pclProvider.database.getMessagesByTag("mailUpsell");

                // The tag query is not filtered by account, so each due account rescans all
                // mail-upsell messages; each message's own display filter decides whose quota
                // applies.
                List<PCLMessage> mailUpsellMessagesWithUserAction = new ArrayList<>();

                // Only messages whose user action is non-null and not blank are candidates;
                // messages without a user action are never deleted here.
                for (PCLMessage message : messages) {
                    String userAction = message.getUserAction();
                    if (userAction != null && !StringsKt.isBlank(userAction)) {
                        mailUpsellMessagesWithUserAction.add(message);
                    }
                }

                List<PCLMessage> valuesToDelete = new ArrayList<>();
                for (PCLMessage message : mailUpsellMessagesWithUserAction) {
                    // A display filter that can't be parsed ends doCommand with a CommandException: it stops
                    // the remaining accounts, and this account's timestamp is not advanced, so the next call retries.
                    PCLDisplayFilter displayFilter;
                    try {
                        displayFilter = pclLocalDisplayFilterManager1.objectMapper.readValue(
                                message.getDisplayFilter(),
                                PCLDisplayFilter.class
                        );
                    } catch (JsonProcessingException e) {
                        throw new CommandException(e);
                    }
                    // The quota account comes from the UUID inside the display filter, not from
                    // the account of the outer loop.
                    Account displayFilterAccount = pclLocalDisplayFilterManager1.preferences.getAccount(displayFilter.getAccountUuid());

                    Float percentage = null;
                    if (displayFilterAccount != null) {
                        percentage = displayFilterAccount.getMailaccountQuota().getMailStorageFullPercentage();
                    }

                    // A message is deleted only when its account exists, its storage-full
                    // percentage is non-null and that value is at most 0.9. For example, 0.85 and
                    // 0.9 delete the message, while 0.95 keeps it. An unknown account or a null
                    // percentage also keeps it.
                    if (percentage != null && 0.9 >= percentage) {
                        valuesToDelete.add(message);
                    }
                }

                for (PCLMessage value : valuesToDelete) {
                    pclLocalDisplayFilterManager1.pclProvider.database.deleteMessage(value.getId());
                    Timber.d("cleaned message " + value.getId());
                }

                // apply() updates the in-memory preferences at once and writes to disk
                // asynchronously.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                long nextTimeSpan = System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS;
                editor.putLong("nextTimeStampAdditionalServiceCalls_" + accountUuid, nextTimeSpan);
                editor.putBoolean("isFirstRun_" + accountUuid, false);
                editor.apply();
            }
        }
    }
}
