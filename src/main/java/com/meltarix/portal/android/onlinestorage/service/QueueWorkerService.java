/*
 * Runs queued RestFS work one intent at a time on the IntentService worker thread. Each intent
 * carries a single operation, a compound operation or a stop flag, checked in that order, so an
 * intent with several of these extras acts only on the first match. For both operation kinds the
 * account is looked up, the network is checked, a partial wake lock is held while the communicator
 * performs the request, and the outcome is posted on the default EventBus.
 */
package com.meltarix.portal.android.onlinestorage.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.PowerManager;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.injection.ApplicationComponent;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.OperationFinishedEvent;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractOptimisticOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractRestFSOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CompoundOperation;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Service that runs RestFS operations and compound operations in the background.
 */
public class QueueWorkerService extends IntentService {

	public final NetworkUtils networkUtils;
	public final OnlineStorageAccountManager onlineStorageAccountManager;

	/**
	 * Dependencies are pulled from the application component during construction, so that
	 * component must already exist when Android creates the service.
	 */
	public QueueWorkerService() {
		super("QueueWorkerService");
		ApplicationComponent applicationComponent = ComponentProvider.getApplicationComponent();
		networkUtils = applicationComponent.getNetworkUtils();
		onlineStorageAccountManager = applicationComponent.getOnlineStorageAccountManager();
	}

	/**
	 * Handles three different extras: a single {@link AbstractRestFSOperation} or a {@link CompoundOperation},
	 * each performed via {@link SmartDriveCommunicator} while a wake lock is held that is released after success
	 * or failure, or a stop flag that stops the service.
	 */
	public final void onHandleIntent(Intent intent) {
		if (intent == null) {
			Timber.e("handled intent is NULL");
			return;
		}

		if (intent.hasExtra("com.meltarix.portal.android.onlinestorage.KEY_RESTFS_OPERATION")) {
			AbstractRestFSOperation operation = intent.getParcelableExtra("com.meltarix.portal.android.onlinestorage.KEY_RESTFS_OPERATION");
			OnlineStorageAccount account = onlineStorageAccountManager.getAccount(operation.accountId);

			// An unknown account ends handling without logging or posting any event, so no
			// subscriber learns the operation was dropped.
			if (account == null) {
				return;
			}

			SmartDriveCommunicator smartDriveCommunicator = account
					.getRestFsClient()
					.getSmartDriveCommunicator();
			PowerManager pm = (PowerManager) getApplicationContext().getSystemService(POWER_SERVICE);
			PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "onlinestorage:QueueWorkerServiceLock");

			// Operations whose method is NONE skip the network check. The lock has not been
			// acquired yet, so returning here needs no release.
			if (operation.requestMethod != AbstractRestFSOperation.Method.NONE && !networkUtils.hasActiveNetworkConnection()) {
				EventBus.getDefault().post(new SmartDriveException(ErrorType.GENERAL_NETWORK_CONNECTION_ERROR));
				return;
			}

			try {
				// The timeout is 10 * 60 * 1000 = 600,000 ms, after which the system drops the
				// lock even if the request is still running.
				wakeLock.acquire(10 * 60 * 1000L); // Ten minutes and then give up

				if (operation instanceof AbstractOptimisticOperation) {
					AbstractOptimisticOperation optimisticRestOperation = (AbstractOptimisticOperation) operation;
					smartDriveCommunicator.performOptimisticOperationRequest(optimisticRestOperation);
				} else {
					smartDriveCommunicator.performOperation(operation);
				}

				EventBus.getDefault().post(new OperationFinishedEvent(operation));
			} catch (Exception e) {
				// The communicator throws SmartDriveException without declaring it; anything else
				// goes on unchanged.
				if (!(e instanceof SmartDriveException)) {
					// A rethrown exception still passes through the finally block, so the wake
					// lock is released before it propagates.
					throw e;
				}
				Timber.w(e, "Could not perform operation %s", operation);
				EventBus.getDefault().post(e);
			} finally {
				// A lock that timed out is no longer held, and this check avoids releasing it a
				// second time.
				if (wakeLock.isHeld()) {
					wakeLock.release();
				}
			}
		} else if (intent.hasExtra("com.meltarix.portal.android.onlinestorage.KEY_COMPOUND_OPERATION")) {
			CompoundOperation compoundOperation = intent.getParcelableExtra("com.meltarix.portal.android.onlinestorage.KEY_COMPOUND_OPERATION");
			OnlineStorageAccount account = onlineStorageAccountManager.getAccount(compoundOperation.getAccountId());

			if (account == null) {
				return;
			}

			SmartDriveCommunicator smartDriveCommunicator = account.getRestFsClient().getSmartDriveCommunicator();
			PowerManager pm = (PowerManager) getApplicationContext().getSystemService(POWER_SERVICE);
			PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "onlinestorage:QueueWorkerServiceLock");

			// Unlike a single operation, a compound operation always needs an active network
			// connection.
			if (!networkUtils.hasActiveNetworkConnection()) {
				EventBus.getDefault().post(new SmartDriveException(ErrorType.GENERAL_NETWORK_CONNECTION_ERROR));
				return;
			}

			try {
				wakeLock.acquire(10 * 60 * 1000L); // Ten minutes and then give up

				compoundOperation.performRequest(smartDriveCommunicator);

				// Subscribers receive a null operation for compound work, so they must not assume
				// the event names the finished operation.
				EventBus.getDefault().post(new OperationFinishedEvent(null));
			} catch (SmartDriveException e) {
				Timber.w(e, "Could not perform operation %s", compoundOperation);
				EventBus.getDefault().post(e);
			} finally {
				if (wakeLock.isHeld()) {
					wakeLock.release();
				}
			}
		} else if (intent.hasExtra("key_stop")) {
			stopSelf();
		}
	}

}
