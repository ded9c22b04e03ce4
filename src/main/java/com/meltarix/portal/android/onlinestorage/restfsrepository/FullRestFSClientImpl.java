/*
 * Implements RestFSClient by building RestFS operation objects for the communicator's current
 * account. Most perform* methods run an operation on the calling thread through the
 * SmartDriveCommunicator. dispatch, requestContainerSync and the request* methods instead hand
 * operations to QueueWorkerService in an Intent. Per-container view settings (sort order and
 * display mode) are read from and written to the resources table through the ContentResolver,
 * keyed by resourceURI. Many operations get notification URIs from getContainerContentUri or the
 * share base URI before they run, and bulk copy, move, trash and unlink send one operation per
 * chunk of ids from splitStringArgs. Results are read back from an operation's result, statusCode
 * or headerETag fields, so each such read must come after the operation has run.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.google.common.base.Strings;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.injection.ApplicationComponent;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.UriPermissionsGranter;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ConnectedShare;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseConnectedShare;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseDailyAggregation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseGeo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseGeoSearchSuggestionsAggregation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseHeaders;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseMetaInfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePagedSearch;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialMultiResource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseSearch;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadResource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.OperationFinishedEvent;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractRestFSOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.ContainerType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CopyResourcesOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CreateContainerOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CreateShareOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CreateSingleFileOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.DateFolderSearchOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.DeleteResourceFromTrashOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.DeleteResourcePermanentlyCompoundOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.DeleteShareOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.EmptyTrashOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.FileSearchOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.GetAlbumContentsOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.GetAlbumsOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.GetResourceGeoOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.GetResourceWithParentsCompoundOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.GetShareOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.ListOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.MoveResourcesOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.OverwriteFileOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.SearchResourceInDirectoryOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.SearchRootBackUpFolderOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.SetAutobackupFolderPropertiesOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.SharesOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.UnlinkResourcesFromVirtualContainerOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.UpdateDescriptionOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.UpdateDisplayResourcesOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.UpdateResourceNameOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.UpdateShareOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.PropertyUpdateBuilder;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.GetDailyAggregationPhotoTimelineOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.GetGeoSearchSuggestionsAggregationOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.GetPhotoTimelineOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.SearchLatestByCreationDateResourceOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.share.CreateConnectedShareOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.share.DeleteConnectedSharesOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.share.GetConnectedSharesOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.share.UpdateConnectedShareOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.UploadFile;
import com.meltarix.portal.android.onlinestorage.service.QueueWorkerService;

import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public final class FullRestFSClientImpl implements RestFSClient {
    /**
     * Application context taken from the component; used for content queries, for initializing
     * Contract base URIs and for starting QueueWorkerService.
     */
    public final Context context;
    /**
     * Supplies the module files directory passed to the resource sync, list and rename operations.
     */
    public final Directories directories;
    public final SmartDriveCommunicator smartDriveCommunicator;
    /**
     * Instance helper used here only for getResourceById; queryShareDetail is called statically on
     * the class.
     */
    public final ResourceHelper resourceHelper;

    /**
     * Everything except the communicator comes from the application component, so
     * ComponentProvider must already hold one when this runs. The account id is not cached: each
     * method asks the communicator for it again on every call.
     */
    public FullRestFSClientImpl(SmartDriveCommunicator smartDriveCommunicator) {
        ApplicationComponent applicationComponent = ComponentProvider.getApplicationComponent();
        context = applicationComponent.getContext();
        directories = applicationComponent.getDirectories();
        resourceHelper = applicationComponent.getResourceHelper();

        this.smartDriveCommunicator = smartDriveCommunicator;
    }

    /**
     * The operation travels as an Intent extra under the RESTFS_OPERATION key, so
     * AbstractRestFSOperation must match a putExtra overload (Serializable or Parcelable).
     * startService returns without waiting for the work, so the caller gets no result and no
     * SmartDriveException from the request itself.
     */
    public final void dispatch(AbstractRestFSOperation operation) {
        Intent intent = new Intent(context, QueueWorkerService.class);
        intent.putExtra("com.meltarix.portal.android.onlinestorage.KEY_RESTFS_OPERATION", operation);
        context.startService(intent);
    }

    @Override
    public SmartDriveCommunicator getSmartDriveCommunicator() {
        return smartDriveCommunicator;
    }

    @Override
    public Userinfo.Aliases getAliases() {
        // Reads the static aliases field on SmartDriveCommunicator, which every instance shares;
        // it is not taken from this instance's communicator object.
        return SmartDriveCommunicator.aliases;
    }

    @Override
    public Uri getContainerContentUri(String containerResourceId) {
        // The base URIs are initialized before Contract.getURI is read for the account. For
        // example, id "abc" gives the account URI followed by "/container/abc". appendEncodedPath
        // inserts the id without encoding it, so the id must already be URI-safe.
        Contract.initBaseUris(context);
        return Contract.getURI(smartDriveCommunicator.getAccountId())
                .buildUpon()
                .appendEncodedPath("container")
                .appendEncodedPath(containerResourceId)
                .build();
    }

    @Override
    public SortOrder getCurrentSortOrder(String containerResourceId) {
        // Starts from the default value so that each miss (null id, no row, no sort_order column,
        // null cell) falls back to it.
        String sortOrderValue = SortOrder.DEFAULT_SORT_ORDER.getValue();
        if (containerResourceId != null) {
            Cursor cursor = null;
            try {
                Uri uri = Contract.getBaseResourceUri(smartDriveCommunicator.getAccountId());
                // Matches the row whose resourceURI equals the container id; only the first row is
                // read if several match.
                cursor = context.getContentResolver().query(uri, null, "resourceURI = ?", new String[]{containerResourceId}, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int sortOrderIndex = cursor.getColumnIndex("sort_order");
                    if (sortOrderIndex >= 0) {
                        String sortOrder = cursor.getString(sortOrderIndex);
                        if (sortOrder != null) {
                            sortOrderValue = sortOrder;
                        }
                    }
                }
            } finally {
                // Runs in finally so the cursor is closed even when reading it throws; cursor is
                // still null here if query returned null or threw.
                Io.closeQuietly(cursor);
            }
        }
        // the last matching sort order wins
        SortOrder matchingSortOrder = null;
        // Compares each enum value case-insensitively with the stored text. If none matches, for
        // example a stored value not among SortOrder.values(), the method returns null, not the
        // default order.
        for (SortOrder sortOrder : SortOrder.values()) {
            if (sortOrder.getValue().equalsIgnoreCase(sortOrderValue)) {
                matchingSortOrder = sortOrder;
            }
        }
        return matchingSortOrder;
    }

    @Override
    public void storeSortOrder(String containerResourceId, SortOrder sortOrder) {
        // Update only, with no insert: when no row has this resourceURI the result is 0 and
        // nothing is stored. A null sortOrder throws NullPointerException before the update is
        // attempted.
        Uri uri = Contract.getBaseResourceUri(smartDriveCommunicator.getAccountId());
        ContentValues values = new ContentValues();
        values.put("sort_order", sortOrder.getValue());
        int result = context.getContentResolver().update(uri, values, "resourceURI = ?", new String[]{containerResourceId});
        Timber.d("Stored sort order " + sortOrder + " for " + containerResourceId+", number of updates "+result);
    }

    @Override
    public int getDisplayMode(String containerResourceId) {
        // 0 is returned when the id is null, no row matches or the display_mode column is absent
        // from the cursor.
        int displayMode = 0;
        if (containerResourceId != null) {
            Cursor cursor = null;
            try {
                Uri uri = Contract.getBaseResourceUri(smartDriveCommunicator.getAccountId());
                cursor = context.getContentResolver().query(uri, null, "resourceURI = ?", new String[]{containerResourceId}, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int displayModeIndex = cursor.getColumnIndex("display_mode");
                    if (displayModeIndex >= 0) {
                        displayMode = cursor.getInt(displayModeIndex);
                    }
                }
            } finally {
                // Closed in finally, as in getCurrentSortOrder; the cursor may be null here.
                Io.closeQuietly(cursor);
            }
        }
        return displayMode;
    }

    @Override
    public void storeDisplayMode(int displayItemBy, String containerResourceId) {
        // Update only, like storeSortOrder; the logged count is 0 when no row matches the id, and
        // nothing is inserted in that case.
        Uri uri = Contract.getBaseResourceUri(smartDriveCommunicator.getAccountId());
        ContentValues values = new ContentValues();
        values.put("display_mode", displayItemBy);
        int result = context.getContentResolver().update(uri, values, "resourceURI = ?", new String[]{containerResourceId});
        Timber.d("Stored display mode " + displayItemBy + " for " + containerResourceId+", number of updates "+result);
    }

    @Override
    public void requestDeleteShares(ArrayList resourceIds, HashSet parentResourceIds) {
        // One notification list is built and shared by every delete. It holds the share base URI
        // plus one container URI per parent id, and the set removes duplicate parents. Example: 3
        // resource ids under 2 parents give 3 queued intents, each carrying 3 URIs. The raw
        // collections are cast to String elements, so a non-String entry throws ClassCastException
        // while iterating.
        List<Uri> notificationUris = new ArrayList<>();
        AccountId accountId = smartDriveCommunicator.getAccountId();
        notificationUris.add(Contract.getBaseResourceShareUri(accountId));
        for (String parentResourceId : (HashSet<String>) parentResourceIds) {
            notificationUris.add(getContainerContentUri(parentResourceId));
        }
        for (String resourceId : (ArrayList<String>) resourceIds) {
            DeleteShareOperation operation = new DeleteShareOperation(accountId, resourceId);
            // A new array is made on each pass, so the operations do not share one array instance.
            operation.setNotificationOnSyncUris(notificationUris.toArray(new Uri[0]));
            dispatch(operation);
        }
    }

    @Override
    public ResponseInfo performResourceSync(String containerResourceId, String resourceId, String eTag) throws SmartDriveException {
        // Uses isAutoUpload false.
        return performResourceSync(containerResourceId, resourceId, eTag, false);
    }

    @Override
    public ResponseInfo performResourceSync(String containerResourceId, String resourceId, String eTag, boolean isAutoUpload) throws SmartDriveException {
        // containerResourceId is not used. The compound operation runs synchronously through
        // performRequest(communicator) rather than performOperation, and its result is read once
        // that call returns. Its fifth argument is false here and true in requestContainerSync.
        GetResourceWithParentsCompoundOperation compoundOperation = new GetResourceWithParentsCompoundOperation(resourceId,
                eTag,
                smartDriveCommunicator.getAccountId(),
                directories.getModuleFilesDir(),
                false,
                isAutoUpload);
        compoundOperation.performRequest(smartDriveCommunicator);
        return compoundOperation.getResult();
    }

    @Override
    public ResponseInfo performContainerSync(String containerResourceId, String containerETag) throws SmartDriveException {
        // Lists the container with the caller's eTag.
        ListOperation operation = new ListOperation(containerResourceId,
                containerETag,
                smartDriveCommunicator.getAccountId(),
                directories.getModuleFilesDir()
        );
        // The container's content URI is set as the notification URI, and permission on it is
        // granted before the request runs.
        Uri uri = getContainerContentUri(containerResourceId);
        operation.setNotificationOnSyncUris(uri);
        UriPermissionsGranter.grantPermission(context, uri);
        smartDriveCommunicator.performOperation(operation);
        // The untyped result field is cast to ResponseInfo.
        return (ResponseInfo) operation.result;
    }

    /**
     * Queued under the compound-operation extra key rather than through dispatch, with a null eTag
     * and the fifth flag true; nothing here waits for it.
     */
    public final void requestContainerSync(String containerResourceId) {
        GetResourceWithParentsCompoundOperation compoundOperation = new GetResourceWithParentsCompoundOperation(containerResourceId,
                null,
                smartDriveCommunicator.getAccountId(),
                directories.getModuleFilesDir(),
                true,
                false);
        Intent requestSyncIntent = new Intent(context, QueueWorkerService.class);
        requestSyncIntent.putExtra("com.meltarix.portal.android.onlinestorage.KEY_COMPOUND_OPERATION", compoundOperation);
        context.startService(requestSyncIntent);
    }

    @Override
    public ShareDetail performCreateShare(String containerResourceId, String resourceId, String shareName) throws SmartDriveException {
        // The share is created for containerResourceId, but the notification goes to the content
        // URI of resourceId's container and to the share base URI.
        AccountId accountId = smartDriveCommunicator.getAccountId();
        CreateShareOperation createShareOperation = new CreateShareOperation(accountId, containerResourceId, shareName);
        createShareOperation.setNotificationOnSyncUris(getContainerContentUri(resourceId), Contract.getBaseResourceShareUri(accountId));
        smartDriveCommunicator.performOperation(createShareOperation);
        // The returned detail is queried from the local content provider for containerResourceId
        // after the request, not taken from the operation's response.
        return ResourceHelper.queryShareDetail(context.getContentResolver(), accountId, containerResourceId);
    }

    @Override
    public void performUpdateShare(ShareDetail shareDetail) throws SmartDriveException {
        String shareResId = shareDetail.resourceId;
        AccountId accountId = smartDriveCommunicator.getAccountId();
        // The shared resource is looked up locally only to find its parent container for
        // notification.
        Resource sharedResource = resourceHelper.getResourceById(accountId, shareResId);

        UpdateShareOperation updateShareOperation = new UpdateShareOperation(accountId, shareDetail);
        // If the resource is not stored locally, only the share base URI is notified.
        if (sharedResource != null) {
            updateShareOperation.setNotificationOnSyncUris(getContainerContentUri(sharedResource.getParentResourceId()), Contract.getBaseResourceShareUri(accountId));
        } else {
            updateShareOperation.setNotificationOnSyncUris(Contract.getBaseResourceShareUri(accountId));
        }
        smartDriveCommunicator.performOperation(updateShareOperation);
    }

    @Override
    public void performDeleteShare(String containerResourceId, String resourceId) throws SmartDriveException {
        AccountId accountId = smartDriveCommunicator.getAccountId();
        // Built from containerResourceId, with the same two notification URIs as
        // performCreateShare.
        DeleteShareOperation deleteShareOperation = new DeleteShareOperation(accountId, containerResourceId);
        deleteShareOperation.setNotificationOnSyncUris(getContainerContentUri(resourceId), Contract.getBaseResourceShareUri(accountId));
        smartDriveCommunicator.performOperation(deleteShareOperation);
    }

    @Override
    public ShareDetail performGetShare(String containerResourceId) throws SmartDriveException {
        AccountId accountId = smartDriveCommunicator.getAccountId();
        // GET with a "__RESID__/share" path template and containerResourceId as the resource; the
        // returned detail is read back from the local provider afterwards, as in
        // performCreateShare.
        GetShareOperation getShareOperation = new GetShareOperation("__RESID__/share", AbstractRestFSOperation.Method.GET, null, accountId, containerResourceId);
        smartDriveCommunicator.performOperation(getShareOperation);
        return ResourceHelper.queryShareDetail(context.getContentResolver(), accountId, containerResourceId);
    }

    @Override
    public void performSyncShares() throws SmartDriveException {
        // No notification URIs are set on this operation.
        SharesOperation sharesOperation = new SharesOperation(smartDriveCommunicator.getAccountId());
        smartDriveCommunicator.performOperation(sharesOperation);
    }

    @Override
    public void performCreateConnectedShare(ConnectedShare connectedShare) throws SmartDriveException {
        AccountId accountId = smartDriveCommunicator.getAccountId();
        CreateConnectedShareOperation operation = new CreateConnectedShareOperation(accountId, connectedShare);
        // Like the update and delete below, this sets no notification URIs and returns nothing
        // from the response.
        smartDriveCommunicator.performOperation(operation);
    }

    @Override
    public void performUpdateConnectedShare(ConnectedShare connectedShare) throws SmartDriveException {
        AccountId accountId = smartDriveCommunicator.getAccountId();
        UpdateConnectedShareOperation operation = new UpdateConnectedShareOperation(accountId, connectedShare);
        smartDriveCommunicator.performOperation(operation);
    }

    @Override
    public void performDeleteConnectedShares(String hash) throws SmartDriveException {
        AccountId accountId = smartDriveCommunicator.getAccountId();
        // The hash is appended to the path without encoding; hash "h1" gives "connectedShare/h1".
        DeleteConnectedSharesOperation operation = new DeleteConnectedSharesOperation("connectedShare/" + hash, AbstractRestFSOperation.Method.DELETE, accountId);
        smartDriveCommunicator.performOperation(operation);
    }

    @Override
    public List<ResponseConnectedShare> performGetConnectedShares() throws SmartDriveException {
        AccountId accountId = smartDriveCommunicator.getAccountId();
        GetConnectedSharesOperation operation = new GetConnectedSharesOperation("connectedShare", AbstractRestFSOperation.Method.GET, accountId);
        smartDriveCommunicator.performOperation(operation);
        // Raw cast of the result field; element types are not checked here.
        return (List) operation.result;
    }

    @Override
    public void performCopy(int containerResourceId, String containerResourceKey, String[] resourceIds) throws SmartDriveException {
        // The int parameter is the conflict policy mapped by conflictResolutionScheme, not a
        // resource id. Each chunk runs in turn and then posts an OperationFinishedEvent on the
        // default EventBus. Example: 250 ids give 3 copies of 100, 100 and 50 and 3 events. If a
        // chunk throws, earlier chunks stay done, later ones are never sent, and the failing chunk
        // posts no event.
        for (String[] resourceIdsFragement : splitStringArgs(resourceIds)) {
            CopyResourcesOperation copyResourcesOperation = new CopyResourcesOperation(resourceIdsFragement,
                    containerResourceKey,
                    smartDriveCommunicator.getAccountId(),
                    conflictResolutionScheme(containerResourceId));
            smartDriveCommunicator.performOperation(copyResourcesOperation);
            EventBus.getDefault().post(new OperationFinishedEvent(copyResourcesOperation));
        }
    }

    @Override
    public void performMove(int containerResourceId, String excludeContainerResourceKey, String containerResourceKey, String[] resourceIds) throws SmartDriveException {
        // Chunked like performCopy and with the same int-to-policy mapping, event per chunk and
        // stop on the first failure.
        for (String[] resourceIdsFragement : splitStringArgs(resourceIds)) {
            MoveResourcesOperation moveResourcesOperation = new MoveResourcesOperation(resourceIdsFragement,
                    containerResourceKey,
                    smartDriveCommunicator.getAccountId(),
                    conflictResolutionScheme(containerResourceId));
            if (excludeContainerResourceKey != null) {
                // Notification is set only when a container key is given; otherwise the move
                // carries none.
                moveResourcesOperation.setNotificationOnSyncUris(getContainerContentUri(excludeContainerResourceKey));
            }
            smartDriveCommunicator.performOperation(moveResourcesOperation);
            EventBus.getDefault().post(new OperationFinishedEvent(moveResourcesOperation));
        }
    }

    @Override
    public String createMomentsContainer(String parentResourceId, String name) throws SmartDriveException {
        // Creates a Moments-type container that is not flagged as auto upload.
        CreateContainerOperation createContainerOperation = new CreateContainerOperation(parentResourceId, name, smartDriveCommunicator.getAccountId(), ContainerType.Moments, false);
        smartDriveCommunicator.performOperation(createContainerOperation);
        String movementsFolderResourceId = null;
        // Only 207 can succeed. Example: 207 with a map entry for name whose status is 201 and
        // whose headers carry a Location yields the id converted from that Location. 207 with no
        // entry for name, or an entry without headers or Location, returns null. A part status
        // other than 200 or 201 throws a partial error. 400, 404 and 507 get their own error
        // types, and any other code, including 200, throws unknown error.
        switch (createContainerOperation.statusCode) {
            case 207:
                ResponsePartialMultiResource responsePartialMultiResource = null;
                // The multi-status map is keyed by the requested container name.
                Map responseMap = (Map) createContainerOperation.result;
                if (responseMap == null) {
                    throw new SmartDriveException(ErrorType.NETWORK_RESPONSE_UNKNOWN_ERROR, "Network response is empty");
                }
                if (responseMap.containsKey(name)) {
                    responsePartialMultiResource = (ResponsePartialMultiResource) responseMap.get(name);
                }
                if (responsePartialMultiResource != null) {
                    switch (responsePartialMultiResource.getStatusCode()) {
                        case 200:
                        case 201:
                            ResponseHeaders responseHeaders = responsePartialMultiResource.getHeaders();
                            if (responseHeaders != null) {
                                String location = responseHeaders.getLocation();
                                if (location != null) {
                                    movementsFolderResourceId = createContainerOperation.convertToResourceId(location);
                                }
                            }
                            break;
                        default:
                            throw new SmartDriveException(ErrorType.GENERAL_MULTIPART_PARTIAL_ERROR);
                    }
                }
                break;
            case 400:
                throw new SmartDriveException(ErrorType.NETWORK_RESPONSE_BAD_REQUEST);
            case 404:
                throw new SmartDriveException(ErrorType.NETWORK_RESPONSE_NOT_FOUND);
            case 507:
                throw new SmartDriveException(ErrorType.NETWORK_RESPONSE_INSUFFICIENT_STORAGE);
            default:
                throw new SmartDriveException(ErrorType.NETWORK_RESPONSE_UNKNOWN_ERROR);
        }
        return movementsFolderResourceId;
    }

    @Override
    public void performUpdateDescription(String alnum, String description) throws SmartDriveException {
        // requireNonNull throws NullPointerException for a null alnum before any request is built
        // or sent.
        UpdateDescriptionOperation updateDescriptionOperation = new UpdateDescriptionOperation(smartDriveCommunicator.getAccountId(), Objects.requireNonNull(alnum));
        // The description is set on the builder before the operation runs, as property
        // "description" in the "ui:photoalbum" group.
        updateDescriptionOperation.getPropertyUpdateBuilder()
                .setPropertyTo("ui:photoalbum", "description", description);
        smartDriveCommunicator.performOperation(updateDescriptionOperation);
    }

    @Override
    public void performCoverPhotoAlbumUpdate(String alnum, String coverImageId) throws SmartDriveException {
        UpdateDisplayResourcesOperation updateDisplayResourcesOperation = new UpdateDisplayResourcesOperation(smartDriveCommunicator.getAccountId(), alnum, coverImageId);
        smartDriveCommunicator.performOperation(updateDisplayResourcesOperation);
    }

    @Override
    public void performDeleteResourcePermanently(String resourceId) throws SmartDriveException {
        // Runs synchronously through performRequest with the static trash alias passed along with
        // the resource id.
        DeleteResourcePermanentlyCompoundOperation compoundOperation = new DeleteResourcePermanentlyCompoundOperation(smartDriveCommunicator.getAccountId(), resourceId, SmartDriveCommunicator.aliases.getTrash());
        compoundOperation.performRequest(smartDriveCommunicator);
    }

    @Override
    public List<ResponseInfo> performFileSearch(String searchString, String containerResourceId) throws SmartDriveException {
        // POST to "search" with an empty resource id. The keyword, the scope container and the
        // subfolder flag are assigned after construction and before performOperation. Subfolders
        // are always included.
        FileSearchOperation fileSearchOperation = new FileSearchOperation("search",
                AbstractRestFSOperation.Method.POST,
                null,
                smartDriveCommunicator.getAccountId(),
                "");
        fileSearchOperation.searchKeyword = searchString;
        fileSearchOperation.searchResourceId = containerResourceId;
        fileSearchOperation.searchIncludeSubFolders = true;
        smartDriveCommunicator.performOperation(fileSearchOperation);
        // Raw cast of the result field to the declared List type.
        return (List) fileSearchOperation.result;
    }

    @Override
    public void performEmptyTrash() throws SmartDriveException {
        // POST to an "__RESID__/empty" path template with the trash alias as resource id; the
        // trash container's content URI gets the notification.
        EmptyTrashOperation operation = new EmptyTrashOperation("__RESID__/empty", AbstractRestFSOperation.Method.POST, null, smartDriveCommunicator.getAccountId(), SmartDriveCommunicator.aliases.getTrash());
        operation.setNotificationOnSyncUris(getContainerContentUri(SmartDriveCommunicator.aliases.getTrash()));
        smartDriveCommunicator.performOperation(operation);
    }

    @Override
    public void performMoveToTrash(String containerResourceKey, String[] resourceIds) throws SmartDriveException {
        for (String[] resourceIdsFragment : splitStringArgs(resourceIds)) {
            // Moves each chunk into the trash alias with conflict value "RENAME", whereas
            // requestMoveToTrash passes "NONE". Like performMove, it posts an event per chunk and
            // stops at the first failing chunk.
            MoveResourcesOperation moveResourcesOperation = new MoveResourcesOperation(resourceIdsFragment,
                    SmartDriveCommunicator.aliases.getTrash(),
                    smartDriveCommunicator.getAccountId(),
                    "RENAME");
            if (containerResourceKey != null) {
                moveResourcesOperation.setNotificationOnSyncUris(getContainerContentUri(containerResourceKey));
            }
            smartDriveCommunicator.performOperation(moveResourcesOperation);
            EventBus.getDefault().post(new OperationFinishedEvent(moveResourcesOperation));
        }
    }

    @Override
    public void requestMoveToTrash(String parentResourceId, String[] resourceIds) {
        // Nothing here waits. Every chunk is dispatched first, then a sync of the parent (only
        // when it is non-empty) and a sync of the trash are queued, in that order of startService
        // calls. With a null or empty parent, the moves carry no notification URI and only the
        // trash is synced.
        final String trash = SmartDriveCommunicator.aliases.getTrash();
        for (String[] idsFragement : splitStringArgs(resourceIds)) {
            MoveResourcesOperation op = new MoveResourcesOperation(idsFragement,
                    trash,
                    smartDriveCommunicator.getAccountId(),
                    "NONE");
            if (!Strings.isNullOrEmpty(parentResourceId)) {
                op.setNotificationOnSyncUris(getContainerContentUri(parentResourceId));
            }
            dispatch(op);
        }
        if (!Strings.isNullOrEmpty(parentResourceId)) {
            requestContainerSync(parentResourceId);
        }
        requestContainerSync(trash);
    }

    @Override
    public void performRemoveResourcesFromVirtualContainer(String virtualContainerResourceId, List<String> resourceIds) throws SmartDriveException {
        // The list is copied to an array and chunked like the other bulk calls. Each chunk
        // notifies the virtual container's content URI, and no OperationFinishedEvent is posted,
        // unlike copy and move.
        for (String[] resourceIdsFragment : splitStringArgs(resourceIds.toArray(new String[0]))) {
            UnlinkResourcesFromVirtualContainerOperation unlinkOperation = new UnlinkResourcesFromVirtualContainerOperation(virtualContainerResourceId,
                    resourceIdsFragment,
                    smartDriveCommunicator.getAccountId());
            unlinkOperation.setNotificationOnSyncUris(getContainerContentUri(virtualContainerResourceId));
            smartDriveCommunicator.performOperation(unlinkOperation);
        }
    }

    @Override
    public void performDeleteFromTrash(String resourceId) throws SmartDriveException {
        // Only the trash container's content URI is notified.
        DeleteResourceFromTrashOperation operation = new DeleteResourceFromTrashOperation(smartDriveCommunicator.getAccountId(), resourceId);
        operation.setNotificationOnSyncUris(getContainerContentUri(SmartDriveCommunicator.aliases.getTrash()));
        smartDriveCommunicator.performOperation(operation);
    }

    @Override
    public Map<String, ResponsePartialInfoCompact> createContainer(String parentResourceId, String name, boolean isAutoUpload) throws SmartDriveException {
        // Creates a Regular container with the caller's auto-upload flag.
        CreateContainerOperation createContainerOperation = new CreateContainerOperation(parentResourceId, name, smartDriveCommunicator.getAccountId(), ContainerType.Regular, isAutoUpload);

        // A literal "autobackup" parent is only reported as a handled crash and the request still
        // goes out. A null parent throws NullPointerException from equals before the request is
        // sent.
        if (parentResourceId.equals("autobackup")) {
            Throwable exception = new IllegalStateException("Autobackup: Invalid parentResourceId=" + parentResourceId + " for CreateContainerOperation");
            CrashInfo.submitHandledCrash(exception);
        }

        // Sent through performOptimisticOperationRequest rather than performOperation; no status
        // code is checked afterwards.
        smartDriveCommunicator.performOptimisticOperationRequest(createContainerOperation);

        Map<String, ResponsePartialInfoCompact> responsePartialMultiResourceMap = (Map) createContainerOperation.result;
        // A null result map is turned into an unknown-error exception instead of being returned.
        if (responsePartialMultiResourceMap == null) {
            throw new SmartDriveException(ErrorType.NETWORK_RESPONSE_UNKNOWN_ERROR, "Network response is empty");
        }
        return responsePartialMultiResourceMap;
    }

    @Override
    public String performCreateUploadUriToOverwriteResource(String resourceId, boolean discardChanges, boolean overrideDateTaken, long sizeInBytes) throws SmartDriveException {
        // Returns null when the operation leaves no meta info; otherwise returns that info's
        // upload URI.
        OverwriteFileOperation overwriteFileOperation = new OverwriteFileOperation(resourceId, sizeInBytes, discardChanges, smartDriveCommunicator.getAccountId(), overrideDateTaken);
        smartDriveCommunicator.performOperation(overwriteFileOperation);
        ResponseMetaInfo responseMetaInfo = overwriteFileOperation.result;
        if (responseMetaInfo == null) {
            return null;
        }
        return responseMetaInfo.getUploadURI();
    }

    @Override
    public String performCreateUploadUriForFile(String parentResourceId, UploadFile uploadFile, String contentId, boolean useHttpFallback, boolean isAutoUpload, Long customDateTaken) throws SmartDriveException {
        String displayName = uploadFile.displayedName;
        // Size comes from the upload file's length; the user-content flag is fixed to true and the
        // final constructor argument is null.
        long sizeInBytes = uploadFile.length();
        boolean isUserContent = true;
        CreateSingleFileOperation createSingleFileOperation = new CreateSingleFileOperation(parentResourceId,
                displayName,
                sizeInBytes,
                contentId,
                isUserContent,
                useHttpFallback,
                isAutoUpload,
                smartDriveCommunicator.getAccountId(),
                customDateTaken,
                null);

        // Same handled-crash report as createContainer; the request still proceeds, and a null
        // parent throws here.
        if (parentResourceId.equals("autobackup")) {
            Throwable exception = new IllegalStateException("Autobackup: Invalid parentResourceId=" + parentResourceId + " for CreateSingleFileOperation");
            CrashInfo.submitHandledCrash(exception);
        }

        smartDriveCommunicator.performOperation(createSingleFileOperation);
        UploadResource uploadResource = createSingleFileOperation.getUploadResource();
        // Returns null when the operation produced no upload resource.
        if (uploadResource == null) {
            return null;
        }
        return uploadResource.uploadUri;
    }

    @Override
    public void performRename(String containerResourceId, String excludeContainerResourceKey, String newName) throws SmartDriveException {
        // The resource identified by containerResourceId is the one renamed; only the optional
        // exclude container's content URI is notified.
        UpdateResourceNameOperation updateResourceNameOperation = new UpdateResourceNameOperation(containerResourceId,
                newName, smartDriveCommunicator.getAccountId(), directories.getModuleFilesDir());
        if (excludeContainerResourceKey != null) {
            updateResourceNameOperation.setNotificationOnSyncUris(getContainerContentUri(excludeContainerResourceKey));
        }
        smartDriveCommunicator.performOperation(updateResourceNameOperation);
    }

    @Override
    public boolean isFileInDirectory(String directoryId, String md5) throws SmartDriveException {
        SearchResourceInDirectoryOperation searchResourceInDirectoryOperation = new SearchResourceInDirectoryOperation(smartDriveCommunicator.getAccountId(), directoryId, md5);
        smartDriveCommunicator.performOperation(searchResourceInDirectoryOperation);
        List responseSearches = (List) searchResourceInDirectoryOperation.result;
        // True only when the search returned a non-null, non-empty list, that is, at least one
        // match for the md5 in the directory.
        return responseSearches != null && !responseSearches.isEmpty();
    }

    @Override
    public List<ResponseSearch> searchForRootBackupFolder() throws SmartDriveException {
        SearchRootBackUpFolderOperation searchRootBackUpFolderOperation = new SearchRootBackUpFolderOperation(smartDriveCommunicator.getAccountId());
        smartDriveCommunicator.performOperation(searchRootBackUpFolderOperation);
        // Raw cast of the untyped result to the declared list type.
        return (List) searchRootBackUpFolderOperation.result;
    }

    @Override
    public List<ResponseSearch> searchForBackupFolders(String backUpRootResourceId, String defaultResourcePath) throws SmartDriveException {
        DateFolderSearchOperation dateFolderSearchOperation = new DateFolderSearchOperation(smartDriveCommunicator.getAccountId(), backUpRootResourceId, defaultResourcePath);
        smartDriveCommunicator.performOperation(dateFolderSearchOperation);
        // Raw cast, as in searchForRootBackupFolder.
        return (List) dateFolderSearchOperation.result;
    }

    @Override
    public void setCustomProperties(int customIndex, String backUpFolderResourceId) throws SmartDriveException {
        // requireNonNull rejects a null folder id before anything is built, and the operation is
        // marked automatic.
        SetAutobackupFolderPropertiesOperation setAutobackupOperation = new SetAutobackupFolderPropertiesOperation(smartDriveCommunicator.getAccountId(), Objects.requireNonNull(backUpFolderResourceId));
        setAutobackupOperation.isAutomaticOperation = true;
        PropertyUpdateBuilder propertyUpdate = setAutobackupOperation.getPropertyUpdateBuilder();
        // Both properties go in the "ui:client" group; customIndex 3 is stored as the string "3".
        propertyUpdate.setPropertyTo("ui:client", "backupfolder", "true");
        propertyUpdate.setPropertyTo("ui:client", "backupfolderindex", String.valueOf(customIndex));

        smartDriveCommunicator.performOperation(setAutobackupOperation);
    }

    @Override
    public ResponseInfo performGetAlbumContents(String albumResourceId) throws SmartDriveException {
        GetAlbumContentsOperation operation = new GetAlbumContentsOperation(smartDriveCommunicator.getAccountId(), albumResourceId);
        smartDriveCommunicator.performOperation(operation);
        // Returned as the operation left it, possibly null.
        return operation.result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<ResponseInfo> performGetAlbums() throws SmartDriveException {
        GetAlbumsOperation operation = new GetAlbumsOperation(smartDriveCommunicator.getAccountId());
        smartDriveCommunicator.performOperation(operation);
        // Unchecked cast of the result field; element types are not verified.
        return (List<ResponseInfo>) operation.result;
    }

    @Override
    public ResponseDailyAggregation performGetDailyAggregationPhotoTimeline(Long creationTimeRangeFrom, TimelineSearchParams searchParams) throws SmartDriveException {
        GetDailyAggregationPhotoTimelineOperation operation
                = new GetDailyAggregationPhotoTimelineOperation(smartDriveCommunicator.getAccountId(), creationTimeRangeFrom, searchParams);
        smartDriveCommunicator.performOperation(operation);
        // The operation's typed result is returned as is.
        return operation.result;
    }

    @Override
    public ResponsePagedSearch performGetPhotoTimeline(int page, Long size, TimelineSearchParams searchParams) throws SmartDriveException {
        GetPhotoTimelineOperation operation = new GetPhotoTimelineOperation(smartDriveCommunicator.getAccountId(), page, size, searchParams);
        smartDriveCommunicator.performOperation(operation);
        // Cast of the result field to ResponsePagedSearch.
        return (ResponsePagedSearch) operation.result;
    }

    @Override
    public ResponseGeo performGetResourceGeo(String resourceId) throws SmartDriveException {
        GetResourceGeoOperation operation = new GetResourceGeoOperation("__RESID__", AbstractRestFSOperation.Method.GET, null, smartDriveCommunicator.getAccountId(), resourceId);
        // Options ask for one item (offset 0, length 1) with metadata. The field name is already
        // percent-encoded, with %3A standing for ':', so it names "ui:geo".
        operation.getOptions().add("offset=0");
        operation.getOptions().add("length=1");
        operation.getOptions().add("option=metadata");
        operation.getOptions().add("fields=ui%3Ageo");
        smartDriveCommunicator.performOperation(operation);
        return (ResponseGeo) operation.result;
    }

    @Override
    public ResponsePagedSearch performSearchLatestByCreationDateResource(String eTagRemote) throws SmartDriveException {
        SearchLatestByCreationDateResourceOperation operation = new SearchLatestByCreationDateResourceOperation(smartDriveCommunicator.getAccountId(), eTagRemote);
        smartDriveCommunicator.performOperation(operation);

        ResponsePagedSearch pagedResponse;
        // 304 is tested first, so a not-modified reply gives NotModified even if a result is
        // present. Otherwise a result is rebuilt with the header ETag and its hit count and
        // results, and no result gives Empty. Each branch carries operation.headerETag.
        if (operation.statusCode == 304) {
            pagedResponse = new ResponsePagedSearch.NotModified(operation.headerETag);
        } else if (operation.result != null) {
            ResponsePagedSearch.Result result = (ResponsePagedSearch.Result) operation.result;
            pagedResponse = new ResponsePagedSearch.Result(operation.headerETag, result.getHitCount(), result.getResults());
        } else {
            pagedResponse = new ResponsePagedSearch.Empty(operation.headerETag);
        }
        return pagedResponse;
    }

    @Override
    public ResponseGeoSearchSuggestionsAggregation getGeoSearchSuggestions(String searchText) throws SmartDriveException, InterruptedIOException {
        GetGeoSearchSuggestionsAggregationOperation operation = new GetGeoSearchSuggestionsAggregationOperation(smartDriveCommunicator.getAccountId(), searchText);
        smartDriveCommunicator.performOperation(operation);
        ResponseGeoSearchSuggestionsAggregation result = null;
        // A non-null result is returned whatever the status. With no result, 404 or 304 return
        // null, and any other status throws InterruptedIOException.
        if (operation.result != null) {
            result = operation.result;
        } else {
            switch (operation.statusCode) {
                case 404:
                case 304:
                    result = null;
                    break;
                default:
                    throw new InterruptedIOException();
            }
        }
        return result;
    }

    /**
     * The RestFS conflictResolution of a copy or move policy, as the conflict dialog and the
     * target view model pass it: 1 keeps both (the copy is renamed), 2 overwrites, and 3 (checked,
     * no conflict found) fails on a conflict that arises meanwhile.
     */
    private static String conflictResolutionScheme(int policy) {
        // Any value other than 1 or 2 maps to "error", including 3, 0 and negatives.
        switch (policy) {
            case 1:
                return "rename";
            case 2:
                return "overwrite";
            default:
                return "error";
        }
    }

    // Splits the ids into chunks of at most 100 entries, one chunk per request
    public static String[][] splitStringArgs(String[] stringArgs) {
        // Worked example: 250 ids give 250 / 100 = 2 with remainder 50, so 3 chunks: [0,100),
        // [100,200), [200,250). 200 ids give exactly 2. An empty array gives an empty outer array,
        // so callers' loops send nothing. A null array throws NullPointerException.
        int numberOfRequiredSplits = 100;
        int fullNumOfRequiredArrays = stringArgs.length / numberOfRequiredSplits;
        if (stringArgs.length % numberOfRequiredSplits > 0) {
            fullNumOfRequiredArrays++;
        }
        String[][] contentIdsFragments = new String[fullNumOfRequiredArrays][];
        for (int i = 0; i < fullNumOfRequiredArrays; i++) {
            // copyOfRange makes new arrays holding the same string references; Math.min keeps the
            // last chunk's end within the input length.
            contentIdsFragments[i] = Arrays.copyOfRange(stringArgs, i * numberOfRequiredSplits, Math.min((i + 1) * numberOfRequiredSplits, stringArgs.length));
        }
        return contentIdsFragments;
    }
}
