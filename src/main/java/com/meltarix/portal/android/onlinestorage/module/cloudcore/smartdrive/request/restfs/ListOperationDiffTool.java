/*
 * Works out how the items of one storage container have changed by comparing the rows stored
 * locally for it with a listing fetched from the server. It reports each change to a DiffCallback.
 * The public findDiff loads the local rows from a content provider into a map keyed by resource
 * URI, turns the response's children into ItemInfo objects, and then runs the map-and-list
 * findDiff. That pass walks the remote list in order, takes matching entries out of the map, and
 * fires insert or change callbacks with the remote position. Whatever is still left in the map
 * afterwards is reported as removed.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.meltarix.portal.android.lib.cursorutil.BetterCursor;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Compares local storage items to remote ones. Can then fire callbacks to indicate the difference.
 */
class ListOperationDiffTool {

    /**
     * Receives every change that is found; the tool keeps no other state between calls.
     */
    private final DiffCallback callback;

    ListOperationDiffTool(DiffCallback callback) {
        this.callback = callback;
    }

    /**
     * Consumes both arguments: each matched local entry is removed from the map and each remote
     * item is removed from the list, so the list must support Iterator.remove. Afterwards the list
     * is empty and the map holds only local items that are absent remotely. Example: with local
     * {A, D} and remote [A, B, C], where A is unchanged, B is inserted at 1, C is inserted at 2
     * and D is removed, while A gets no callback.
     */
    void findDiff(LinkedHashMap<String, ItemInfo> itemInfosMap, List<ItemInfo> remoteItems) {
        int position = 0;
        Iterator<ItemInfo> remote = remoteItems.iterator();
        while (remote.hasNext()) {
            ItemInfo remoteItem = remote.next();
            // Removing instead of getting is what leaves only deleted items in the map. A resource
            // key that repeats in the remote list finds nothing the second time and is reported as
            // inserted.
            ItemInfo localItem = itemInfosMap.remove(remoteItem.getResKey());
            if (localItem != null) {
                // The thumbnail is only compared when both etags match, so an etag change
                // suppresses onResourceMetaModified for that item.
                if (!areSame(localItem, remoteItem)) {
                    callback.onItemModified(remoteItem.getResKey(), position);
                } else {
                    if (!areResourceMetaSame(localItem, remoteItem)) {
                        callback.onResourceMetaModified(remoteItem.getResKey(), position);
                    }
                }
                // The share and malware checks run whatever the etag result was, so one item can
                // receive several callbacks at the same position, including onItemModified twice.
                if (!areResourceShareSame(localItem, remoteItem)) {
                    callback.onResourceShareModified(remoteItem.getResKey(), position);
                }
                if (!areMalwareStateSame(localItem, remoteItem)) {
                    callback.onItemModified(remoteItem.getResKey(), position);
                }
            } else {
                callback.onItemInserted(remoteItem.getResKey(), position);
            }
            //Remove the processed remote item.
            remote.remove();
            // Position counts every remote item, whether inserted or matched, so it equals the
            // item's index in the remote list.
            position++;
        }

        //Now we iterate over deleted items.
        Collection<ItemInfo> itemInfos = itemInfosMap.values();
        // Leftovers are reported in the map's insertion order, which is the query's sort order:
        // resource type first, then name.
        for (ItemInfo itemInfo : itemInfos) {
            callback.onItemRemoved(itemInfo.getResKey());
        }
    }

    /**
     * Returns false when either the content etag or the meta etag differs.
     */
    private boolean areSame(ItemInfo localItem, ItemInfo remoteItem) {
        if (!(StringUtils.areEqual(localItem.getContentEtag(), remoteItem.getContentEtag()))
                || !StringUtils.areEqual(localItem.getMetaEtag(), remoteItem.getMetaEtag())) {
            return false;
        } else {
            return true;
        }
    }

    private boolean areResourceMetaSame(ItemInfo localItem, ItemInfo remoteItem) {
        return StringUtils.areEqual(localItem.getResourceMetaThumbnailUrl(), remoteItem.getResourceMetaThumbnailUrl());
    }

    /**
     * The shared flag and the expiration must both match. On the response side, an item whose
     * share has no expiration carries 0.
     */
    private boolean areResourceShareSame(ItemInfo localItem, ItemInfo remoteItem) {
        return (localItem.isShared() == remoteItem.isShared())
                && (localItem.getShareExpiration() == remoteItem.getShareExpiration());
    }

    private boolean areMalwareStateSame(ItemInfo localItem, ItemInfo remoteItem) {
        return StringUtils.areEqual(localItem.getMalwareFormatted(), remoteItem.getMalwareFormatted());
    }

    /**
     * Returns an empty list when the response has no children, and in that case every local item
     * is then reported as removed.
     */
    private List<ItemInfo> convertResponseInfoToItemInfo(ResponseInfo remoteItems) {
        List<ItemInfo> itemInfos = new ArrayList<>();
        if (remoteItems.hasChildren()) {
            for (ResponseInfo info : remoteItems.info.getChildren()) {
                itemInfos.add(new ItemInfo(info));
            }
        }
        return itemInfos;
    }

    /**
     * Builds a map from resource URI to ItemInfo for one container; the projection names exactly
     * the columns that ItemInfo(BetterCursor) reads. A null cursor yields an empty map. A
     * duplicate resource URI overwrites the earlier value but keeps its original place in the
     * map's order.
     */
    private LinkedHashMap<String, ItemInfo> queryCurrentItems(ContentResolver contentResolver, AccountId accountId,
            String containerId) {
        LinkedHashMap<String, ItemInfo> itemInfos = new LinkedHashMap<>();
        // containerId is appended as an already encoded path segment, without any further
        // escaping.
        Uri uri = Contract.getURI(accountId).buildUpon()
                .appendEncodedPath("container")
                .appendEncodedPath(containerId)
                .build();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, new String[] { "resourceURI",
                            "metaETag", "contentETag",
                            "resourceType", "malware",
                            "thumbnailURI", "expirationMillis",
                            "resource_share_id" }, null, null,
                    generateOrderBy());
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    ItemInfo itemInfo = new ItemInfo(new BetterCursor(cursor));
                    itemInfos.put(itemInfo.getResKey(), itemInfo);
                }
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            Io.closeQuietly(cursor);
        }
        return itemInfos;
    }

    /**
     * SQL ORDER BY clause that sorts by resource type first, then by name case-insensitively
     * through UPPER and Android's LOCALIZED collation.
     */
    private String generateOrderBy() {
        return "resourceType" + " ASC, "
                + "UPPER(" + "name" + ") COLLATE LOCALIZED ASC";
    }

    /**
     * Combines the local query and the response conversion; all callbacks fire synchronously
     * during this call.
     */
    public void findDiff(ContentResolver contentResolver, String containerId, AccountId accountId,
            ResponseInfo remoteItems) {
        LinkedHashMap<String, ItemInfo> localItems = queryCurrentItems(contentResolver, accountId, containerId);
        List<ItemInfo> convertedResponse = convertResponseInfoToItemInfo(remoteItems);
        findDiff(localItems, convertedResponse);
    }

    /**
     * Positions are indices into the remote list. Removal has no position because the removed item
     * is not in that list.
     */
    interface DiffCallback {
        void onItemModified(String resKey, int position);

        void onItemInserted(String resKey, int position);

        void onItemRemoved(String resKey);

        void onResourceMetaModified(String resKey, int position);

        void onResourceShareModified(String resKey, int position);
    }

    /**
     * Gives a stored row and a server entry the same shape so both sides can be compared field by
     * field; resourceType is carried but never compared.
     */
    static class ItemInfo {
        private final String resKey;
        private String malwareFormatted = null;
        private final String metaEtag;
        private final String contentEtag;
        private final String resourceType;
        private final String resourceMetaThumbnailUrl;
        private final long shareExpiration;
        private final boolean isShared;

        ItemInfo(BetterCursor cursor) {
            this.resKey = cursor.getString("resourceURI");
            this.metaEtag = cursor.getString("metaETag");
            this.contentEtag = cursor.getString("contentETag");
            this.resourceType = cursor.getString("resourceType");
            this.resourceMetaThumbnailUrl = cursor.getString("thumbnailURI");
            this.shareExpiration = cursor.getLong("expirationMillis");
            // A row counts as shared whenever it has any share id.
            this.isShared = cursor.getString("resource_share_id") != null;
            this.malwareFormatted = cursor.getString("malware");
        }

        ItemInfo(ResponseInfo info) {
            this.resKey = info.info.getResourceUri();
            this.metaEtag = info.info.getMetaETag();
            this.contentEtag = info.info.getContentETag();
            this.resourceType = info.info.getResourceType();
            this.resourceMetaThumbnailUrl = info.meta != null ? info.meta.getThumbnailURI() : null;
            boolean isShared;
            Long expirationMillis;
            // Shared means the response carries at least one share entry. Only the first entry's
            // expiration is used, and a missing expiration becomes 0.
            boolean isValidResponseShare = info.share != null && info.share.getShare() != null && !info.share.getShare().isEmpty();
            if (isValidResponseShare && info.share.getShare().get(0).getExpirationMillis() != null) {
                expirationMillis = info.share.getShare().get(0).getExpirationMillis();
            } else {
                expirationMillis = 0L;
            }
            this.shareExpiration = expirationMillis;
            isShared = isValidResponseShare;
            this.isShared = isShared;
            // Both constructors reduce malware info to its formatted name, which is the value
            // areMalwareStateSame compares.
            this.malwareFormatted = info.malware != null ? info.malware.formattedName() : null;
        }

        public String getResKey() {
            return resKey;
        }

        public String getMalwareFormatted() {
            return malwareFormatted;
        }

        public String getMetaEtag() {
            return metaEtag;
        }

        public String getContentEtag() {
            return contentEtag;
        }

        public String getResourceType() {
            return resourceType;
        }

        public String getResourceMetaThumbnailUrl() {
            return resourceMetaThumbnailUrl;
        }

        public long getShareExpiration() {
            return shareExpiration;
        }

        public boolean isShared() {
            return isShared;
        }

        @Override
        public String toString() {
            return "ItemInfo{" +
                    "resKey='" + resKey + '\'' +
                    ", metaEtag='" + metaEtag + '\'' +
                    ", contentEtag='" + contentEtag + '\'' +
                    ", resourceType='" + resourceType + '\'' +
                    ", resourceMetaThumbnailUrl='" + resourceMetaThumbnailUrl + '\'' +
                    ", shareExpiration=" + shareExpiration +
                    ", isShared=" + isShared +
                    ", malware=" + malwareFormatted +
                    '}';
        }
    }
}
