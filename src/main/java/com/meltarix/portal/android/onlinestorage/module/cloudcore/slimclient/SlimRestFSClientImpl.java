/*
 * Implements the RestFSClient contract on top of one SmartDriveCommunicator, but supports only a
 * small subset of it: fetching a single resource, building container content URIs, running a given
 * operation and requesting an upload Uri. Each supported call builds an operation object, hands it
 * to the communicator, and reads the outcome back from that same object after the call returns.
 * executeOperation reports its outcome through the default EventBus instead of a return value,
 * while requestUpload returns the Uri or throws. Sort order and display mode are fixed answers,
 * and most other interface methods throw UnsupportedOperationException.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient;

import android.net.Uri;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ConnectedShare;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseConnectedShare;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseDailyAggregation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseGeo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseGeoSearchSuggestionsAggregation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePagedSearch;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseSearch;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.OperationFinishedEvent;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractOptimisticOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractRestFSOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CreateFilesFromExternalUrisOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.GetResourceOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.UploadFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public final class SlimRestFSClientImpl implements RestFSClient {

    /**
     * Every supported call goes through this communicator, which also supplies the account id and
     * the Android context used for URIs and operations.
     */
    public final SmartDriveCommunicator smartDriveCommunicator;
    public ExecutorService executorService;

    /**
     * Must not be null, because the supported methods dereference it without a check.
     */
    public SlimRestFSClientImpl(SmartDriveCommunicator smartDriveCommunicator) {
        this.smartDriveCommunicator = smartDriveCommunicator;
    }

    @Override
    public Userinfo.Aliases getAliases() {
        // Reads a static field of SmartDriveCommunicator, so every client returns the same aliases
        // whichever communicator it wraps.
        return SmartDriveCommunicator.aliases;
    }

    @Override
    public ResponseInfo performResourceSync(String targetContainerId,
                                            String connectedShareId,
                                            String fileOrFolderPath) throws SmartDriveException {
        // Maps the arguments by position onto the four-argument overload: targetContainerId
        // becomes the sync root, connectedShareId the resource id and fileOrFolderPath the
        // resource path, and waitForBackend is false.
        return performResourceSync(targetContainerId, connectedShareId, fileOrFolderPath, false);
    }

    @Override
    public Uri getContainerContentUri(String containerId) {
        // Initialises Contract's base URIs from the communicator's context before getURI reads the
        // account URI, and does so on every call.
        Contract.initBaseUris(smartDriveCommunicator.getContext());
        // appendEncodedPath adds containerId without escaping it, so the id must already be
        // URI-encoded; for example, id 42 gives the account URI followed by /container/42.
        return Contract.getURI(smartDriveCommunicator.getAccountId()).buildUpon().appendEncodedPath("container")
                .appendEncodedPath(containerId).build();
    }

    @Override
    public ResponseInfo performResourceSync(String syncRootId,
                                            String resourceId,
                                            String resourcePath,
                                            boolean waitForBackend) throws SmartDriveException {

        // The resource is fetched for the communicator's own account, and waitForBackend is passed
        // to the operation unchanged.
        AbstractRestFSOperation abstractRestFSOperation =
                new GetResourceOperation(resourceId, resourcePath, smartDriveCommunicator.getAccountId(), new File(""), waitForBackend);
        // Sync notifications for this fetch go to the container content URI of syncRootId, built
        // the same way as in getContainerContentUri.
        abstractRestFSOperation.setNotificationOnSyncUris(getContainerContentUri(syncRootId));
        // An exception from the communicator leaves this method here, before the result is read.
        smartDriveCommunicator.performOperation(abstractRestFSOperation);

        // The result is cast without a check, so a result of another type raises
        // ClassCastException, while a null result is returned as null.
        return (ResponseInfo) abstractRestFSOperation.result;
    }

    @Override
    public boolean isFileInDirectory(String fileName, String directoryId) {
        // Like most methods in this class, this is unsupported: any call fails at run time with
        // UnsupportedOperationException, so callers must not send these features to this client
        // and should expect the exception if they do.
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public void performMove(int overwriteAction, String targetContainerId, String sourceContainerId, String[] resourceIds) throws SmartDriveException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public ResponseInfo performContainerSync(String targetContainerId, String connectedShareId) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public SmartDriveCommunicator getSmartDriveCommunicator() {
        return smartDriveCommunicator;
    }

    @Override
    public void performCopy(int overwriteAction, String targetContainerId, String[] resourceArray) throws SmartDriveException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public void performSyncShares() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public ResponsePagedSearch performSearchLatestByCreationDateResource(String containerId) {
        throw new UnsupportedOperationException("not implemented and will never be");
    }

    @Override
    public ShareDetail performGetShare(String resourceId) {
        throw new UnsupportedOperationException("not implemented yet and will never be");
    }

    @Override
    public void performCreateConnectedShare(ConnectedShare connectedShare) {
        throw new UnsupportedOperationException("not implemented and will never be");
    }

    @Override
    public void performUpdateConnectedShare(ConnectedShare connectedShare) {
        throw new UnsupportedOperationException("not implemented and will never be");
    }

    @Override
    public void performDeleteConnectedShares(String connectedShareDbId) {
        throw new UnsupportedOperationException("not implemented and will never be");
    }

    @Override
    public List<ResponseConnectedShare> performGetConnectedShares() {
        throw new UnsupportedOperationException("not implemented and will never be");
    }

    @Override
    public ResponseGeo performGetResourceGeo(String resourceId) {
        throw new UnsupportedOperationException("not implemented and will never be");
    }

    @Override
    public ResponseGeoSearchSuggestionsAggregation getGeoSearchSuggestions(String searchString) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public List<ResponseSearch> searchForBackupFolders(String backupSourceId, String backupDrive) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public List<ResponseSearch> searchForRootBackupFolder() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public String createMomentsContainer(String alias, String name) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public List<ResponseInfo> performFileSearch(String containerId, String searchString) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public List<ResponseInfo> performGetAlbums() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public ResponseInfo performGetAlbumContents(String albumId) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public ResponsePagedSearch performGetPhotoTimeline(int n, Long timestamp, TimelineSearchParams timelineSearchParams) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public ResponseDailyAggregation performGetDailyAggregationPhotoTimeline(Long dailyAggregationLimit, TimelineSearchParams timelineSearchParams) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public void performDeleteFromTrash(String id) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public void requestMoveToTrash(String id, String[] resourceIds) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public void performDeleteResourcePermanently(String id) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public void performMoveToTrash(String targetId, String[] resourceIds) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public void performEmptyTrash() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public void performCoverPhotoAlbumUpdate(String photoAlbumId, String newCoverPhotoAlbumId) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public void performUpdateDescription(String resourceId, String description) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public Map<String, ResponsePartialInfoCompact> createContainer(String groupIdentifier, String level, boolean shareable) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public void storeSortOrder(String accountUuid, SortOrder sortOrder) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public SortOrder getCurrentSortOrder(String accountUuid) {

        // Ignores accountUuid and always returns the default order; storeSortOrder throws, so no
        // other order can be read back from this client.
        return SortOrder.DEFAULT_SORT_ORDER;
    }

    @Override
    public int getDisplayMode(String accountUuid) {
        // Returns display mode 0 for every account; storeDisplayMode throws, so this value never
        // changes.
        return 0;
    }

    @Override
    public void storeDisplayMode(int displayMode, String accountUuid) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public void requestDeleteShares(ArrayList arrayList, HashSet hashSet) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public void performUpdateShare(ShareDetail serverShareDetail) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public void performRename(String accountUuid, String resourceId, String newName) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public void performDeleteShare(String accountUuid, String shareId) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public void performRemoveResourcesFromVirtualContainer(String virtualContainerId, List<String> itemIds) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public ShareDetail performCreateShare(String localContainerId, String name, String accountUuid) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public String performCreateUploadUriForFile(String resourceId,
                                                UploadFile file,
                                                String molocoConfig,
                                                boolean isSmartDrive,
                                                boolean isPublic,
                                                Long mediaUpload) {

        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public String performCreateUploadUriToOverwriteResource(String connectedShareId, boolean isOfficeFormat, boolean isPublic, long parentFolderToUploadTo) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    @Override
    public void setCustomProperties(int resourceId, String customPropertiesString) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    /**
     * Runs one operation through the client's communicator. A finished event is posted on success,
     * the SmartDriveException on failure.
     */
    public void executeOperation(AbstractRestFSOperation operation) {
        // Optimistic operations go through the communicator's own optimistic request path; all
        // other operations use plain performOperation.
        try {
            if (operation instanceof AbstractOptimisticOperation) {
                // The instanceof test above guarantees that this cast succeeds.
                smartDriveCommunicator.performOptimisticOperationRequest((AbstractOptimisticOperation) operation);
            } else {
                smartDriveCommunicator.performOperation(operation);
            }
            // Skipped when the operation throws; the failure is posted instead.
            EventBus.getDefault().post(new OperationFinishedEvent(operation));
        } catch (Exception e) {
            // The communicator throws SmartDriveException undeclared; only that failure is logged
            // and posted to subscribers, not rethrown.
            if (!(e instanceof SmartDriveException)) {
                // Any other exception, runtime ones included, reaches the caller unchanged, and
                // neither the finished event nor the failure is posted.
                throw e;
            }
            // The failure is logged before it is posted, so it is recorded even when no subscriber
            // is registered.
            Timber.e(e);
            // Subscribers receive the SmartDriveException itself as the event object, so they must
            // subscribe to that type; the caller sees a normal return.
            EventBus.getDefault().post(e);
        }
    }

    /**
     * Requests an upload Uri for one file name and retries at most once, with forceOverwrite set,
     * when the operation reports conflicted files. Worked case: the call runs with false, the map
     * comes back empty and getConflictedFiles is not empty, so a second call runs with true. If
     * that call yields exactly one Uri, that Uri is returned; if it reports a conflict again,
     * NETWORK_RESPONSE_CONFLICT is thrown. The recursion goes no deeper, because the retried call
     * already has forceOverwrite true.
     */
    public Uri requestUpload(String accountId, String fileName, boolean forceOverwrite) throws SmartDriveException {
        // The name is wrapped in a mutable one-element ArrayList. The accountId parameter goes
        // first and the communicator's own account id goes last.
        final CreateFilesFromExternalUrisOperation createFilesFromExternalUrisOperation =
                new CreateFilesFromExternalUrisOperation(accountId, new ArrayList<>(Collections.singletonList(fileName)), forceOverwrite, smartDriveCommunicator.getAccountId());
        // An exception thrown here ends requestUpload at once, with no retry and no result read.
        smartDriveCommunicator.performOperation(createFilesFromExternalUrisOperation);

        LinkedHashMap<String, Uri> result = createFilesFromExternalUrisOperation.getNameToUploadUri();

        // Success needs exactly one entry, matching the single name sent. A map that is empty or
        // holds two or more entries, with no conflicted files, ends in ErrorType.UNKNOWN.
        if (result.size() == 1) {
            // The map holds exactly one value here, so its first value is the upload Uri.
            return result.values().iterator().next();
        } else if (!createFilesFromExternalUrisOperation.getConflictedFiles().isEmpty()) {
            // On a name conflict, retry once with overwriting enabled
            if (forceOverwrite) {
                // This is already the retry, or the caller forced overwrite from the start, so a
                // conflict now is final.
                throw new SmartDriveException(ErrorType.NETWORK_RESPONSE_CONFLICT);
            } else {
                return requestUpload(accountId, fileName, true);
            }
        } else {
            throw new SmartDriveException((ErrorType.UNKNOWN));
        }
    }
}
