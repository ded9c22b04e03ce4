/*
 * Declares the operations the app runs against the remote file store: connected shares and shares,
 * rename, move and copy, sync, search, trash, containers, albums, photo timeline, uploads and
 * per-container view preferences. Most methods named with perform declare SmartDriveException, so
 * callers must handle failure. The two request methods declare no checked exception. Display mode
 * and sort order each come as a store and read pair that take a container id, so a value is read
 * back with the same id it was stored under.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business;

import android.net.Uri;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator;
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
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.UploadFile;

import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public interface RestFSClient {

    void performCreateConnectedShare(ConnectedShare connectedShare) throws SmartDriveException;

    void performUpdateConnectedShare(ConnectedShare connectedShare) throws SmartDriveException;

    List<ResponseConnectedShare> performGetConnectedShares() throws SmartDriveException;

    void performDeleteConnectedShares(String resourceId) throws SmartDriveException;

    /**
     * Pairs with getDisplayMode; the mode is a plain int keyed by the container id.
     */
    void storeDisplayMode(int type, String containerId);

    int getDisplayMode(String containerId);

    /**
     * Pairs with getCurrentSortOrder for the same container id.
     */
    void storeSortOrder(String containerId, SortOrder sortOrder);

    SortOrder getCurrentSortOrder(String containerId);

    ResponseGeo performGetResourceGeo(final String resourceId) throws SmartDriveException;

    SmartDriveCommunicator getSmartDriveCommunicator();

    void performRename(String resourceId, String newName, String accountId) throws SmartDriveException;

    /**
     * Takes both a source and a target container id, while performCopy takes only the source
     * container.
     */
    void performMove(int flags, String sourceContainerId, String targetContainerId, String[] resourceIds) throws SmartDriveException;

    void performCopy(int flags, String sourceContainerId, String[] resourceIds) throws SmartDriveException;

    ResponseInfo performContainerSync(String containerId, String accountId) throws SmartDriveException;

    ResponseInfo performResourceSync(String accountId, String resourceId, String name) throws SmartDriveException;

    /**
     * Same as the three-argument overload plus a boolean options argument.
     */
    ResponseInfo performResourceSync(String accountId, String resourceId, String name, boolean options) throws SmartDriveException;

    void performSyncShares() throws SmartDriveException;

    List<ResponseInfo> performFileSearch(String path, String query) throws SmartDriveException;

    List<ResponseSearch> searchForBackupFolders(String accountId, String query) throws SmartDriveException;

    List<ResponseSearch> searchForRootBackupFolder() throws SmartDriveException;

    void performMoveToTrash(String containerId, String[] resourceIds) throws SmartDriveException;

    /**
     * Takes the same arguments as performMoveToTrash but declares no checked exception, so failure
     * does not reach the caller through a throws clause.
     */
    void requestMoveToTrash(String containerId, String[] resourceIds);

    String createMomentsContainer(String accountId, String name) throws SmartDriveException;

    /**
     * Returns a map from string keys to compact partial infos, while createMomentsContainer
     * returns a single string.
     */
    Map<String, ResponsePartialInfoCompact> createContainer(String accountId, String name, boolean enforceVisibility) throws SmartDriveException;

    void performEmptyTrash() throws SmartDriveException;

    void performRemoveResourcesFromVirtualContainer(String containerId, final List<String> resourceId) throws SmartDriveException;

    void performCoverPhotoAlbumUpdate(String albumId, String resourceId) throws SmartDriveException;

    ShareDetail performGetShare(String shareId) throws SmartDriveException;

    ShareDetail performCreateShare(String resourceId, String recipientAccounts, String roleAccounts) throws SmartDriveException;

    /**
     * Takes raw ArrayList and HashSet types, so the compiler does not check their element types at
     * call sites.
     */
    void requestDeleteShares(ArrayList shareList, HashSet affectedContainers);

    void performDeleteShare(String shareId, String sourceId) throws SmartDriveException;

    void performDeleteFromTrash(String id) throws SmartDriveException;

    void performDeleteResourcePermanently(String id) throws SmartDriveException;

    void performUpdateShare(ShareDetail sd) throws SmartDriveException;

    /**
     * The offset is a boxed Long and can be null at the type level, unlike the primitive limit.
     */
    ResponsePagedSearch performGetPhotoTimeline(int limit, Long offset, TimelineSearchParams params) throws SmartDriveException;

    /**
     * Takes no limit, only the offset and the search parameters.
     */
    ResponseDailyAggregation performGetDailyAggregationPhotoTimeline(Long offset, TimelineSearchParams params) throws SmartDriveException;

    String performCreateUploadUriToOverwriteResource(String resourceId, boolean unknown, boolean metaTime, long contentTime) throws SmartDriveException;

    /**
     * Returns the upload target as a String; the encryption key id is a boxed Long, so null is
     * allowed at the type level.
     */
    String performCreateUploadUriForFile(String accountId, UploadFile uploadFile, String mimeType, boolean target, boolean member, Long encryptionPublicKeyId) throws SmartDriveException;

    void performUpdateDescription(String resourceId, String description) throws SmartDriveException;

    /**
     * Also declares InterruptedIOException, so callers must handle interrupted I/O in addition to
     * SmartDriveException.
     */
    ResponseGeoSearchSuggestionsAggregation getGeoSearchSuggestions(String query) throws SmartDriveException, InterruptedIOException;

    /**
     * Declares no exception and takes only the account id.
     */
    Uri getContainerContentUri(String accountId);

    void setCustomProperties(int flag, String id) throws SmartDriveException;

    /**
     * The info of each album the server holds.
     */
    List<ResponseInfo> performGetAlbums() throws SmartDriveException;

    Userinfo.Aliases getAliases();

    boolean isFileInDirectory(String resourceId, String id) throws SmartDriveException;

    /**
     * Returns one ResponseInfo for the given album id, while performGetAlbums returns a list.
     */
    ResponseInfo performGetAlbumContents(final String albumId) throws SmartDriveException;

    ResponsePagedSearch performSearchLatestByCreationDateResource(String resourceId) throws SmartDriveException;

}
