/*
 * Makes the increase-quota network call for one account, identified by uuid, and reports the
 * outcome as one of three results. doCommand first looks the account up, and without an account no
 * request is sent. Otherwise the executor's response or exception picks the result. Only a
 * successful response marks the account as done.
 */
package com.meltarix.portal.android.onlinestorage.account.quota;

import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ServiceUnavailableException;
import com.meltarix.portal.android.onlinestorage.network.QuotaNetworkExecutor;

import okhttp3.ResponseBody;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Command to do the increase user cloud quota call for an account.
 */
public class IncreaseQuotaCommand implements Command<IncreaseQuotaCommand.ExecutionResult> {

    private final String accountUuid;
    private final QuotaNetworkExecutor quotaNetworkExecutor;

    public IncreaseQuotaCommand(String accountUuid, QuotaNetworkExecutor quotaNetworkExecutor) {
        this.accountUuid = accountUuid;
        this.quotaNetworkExecutor = quotaNetworkExecutor;
    }

    @Override
    public ExecutionResult doCommand() {
        Timber.d("Do increaseUserCloudQuota call for accountUuid %s", accountUuid);

        // Looked up through the application component on every run, keyed by the uuid wrapped in
        // an AccountId; a null here means the account is unknown.
        OnlineStorageAccount account = ComponentProvider.getApplicationComponent().getOnlineStorageAccountManager()
                .getAccount(new AccountId(accountUuid));
        ExecutionResult executionResult;
        if (account != null) {
            try {
                Response<ResponseBody> response = quotaNetworkExecutor.increaseUserCloudQuota(accountUuid);
                Timber.v("Response: %s", response.toString());

                // Retrofit counts codes 200 to 299 as successful. If the executor returns a
                // response with code 404, for example, the result is RECOVERABLE_FAILURE and the
                // account is not marked.
                if (response.isSuccessful()) {
                    Timber.d("increaseUserCloudQuota call successful for accountUuid %s", accountUuid);
                    executionResult = ExecutionResult.SUCCESS;
                    account.setIncreaseQuotaCallDone();
                } else {
                    // The command schedules nothing itself; it only returns the result.
                    Timber.d("increaseUserCloudQuota call NOT successful for accountUuid %s, rescheduling job", accountUuid);
                    executionResult = ExecutionResult.RECOVERABLE_FAILURE;
                }
            } catch (RequestException e) {
                Timber.e(e, "Error doing the increaseUserCloudQuota call");
                executionResult = ExecutionResult.RECOVERABLE_FAILURE;
            } catch (ServiceUnavailableException e) {
                Timber.e(e, "Service is not available for increaseUserCloudQuota call");
                executionResult = ExecutionResult.NON_RECOVEREABLE_FAILURE;
            }
        } else {
            executionResult = ExecutionResult.NON_RECOVEREABLE_FAILURE;
        }
        return executionResult;
    }

    /**
     * NON_RECOVEREABLE_FAILURE comes from an unknown account or a ServiceUnavailableException. Any
     * other unchecked exception from the executor is not caught and leaves doCommand.
     */
    public enum ExecutionResult {
        SUCCESS, NON_RECOVEREABLE_FAILURE, RECOVERABLE_FAILURE
    }
}
