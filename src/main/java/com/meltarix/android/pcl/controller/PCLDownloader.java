/*
 * Fetches product communication layer responses from a backend and decides for each one whether to
 * insert, refresh or delete its stored message, leave it alone, or flag it when the server stopped
 * sending it. refreshProductCommunicationLayers drives the sync: it collects responses through a
 * callback list and snapshots the stored server IDs. It then checks each response for expiry,
 * language content, supported version and active state. savePCL maps a chosen response into a
 * PCLMessage for the configured language and hands it to the database.
 */
package com.meltarix.android.pcl.controller;

import com.meltarix.android.pcl.backend.cocos.CocosPCLBackend;
import com.meltarix.android.pcl.backend.cocos.PclResponsesCallback;
import com.meltarix.android.pcl.model.ActiveState;
import com.meltarix.android.pcl.model.Content;
import com.meltarix.android.pcl.model.DisplayType;
import com.meltarix.android.pcl.model.PCLMessage;
import com.meltarix.android.pcl.model.PCLResponseHelper;
import com.meltarix.android.pcl.model.Response;
import com.meltarix.android.pcl.persistance.PCLDatabase;
import com.meltarix.android.pcl.validation.CocosPCLValidationTarget;
import com.meltarix.android.pcl.validation.CocosPCLValidator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * This class is responsible for downloading and saving the product communication layers to the database.
 */
public final class PCLDownloader {
    public final CocosPCLBackend pclBackend;
    /**
     * Supplies the validation target (current time and language) and the supported version list
     * checked during refresh.
     */
    public final CocosPCLValidator pclValidator;
    /**
     * Language savePCL uses to pick content, which is separate from the validator target's
     * language used in the validity check.
     */
    public final String language;
    public final PCLDatabase database;

    public PCLDownloader(final PCLDatabase database,
            final CocosPCLValidator pclValidator,
            final String language,
            final CocosPCLBackend pclBackend) {
        this.database = database;
        this.language = language;
        this.pclValidator = pclValidator;
        this.pclBackend = pclBackend;
    }

    public void refreshProductCommunicationLayers() {
        Timber.v("Request PCL from Cocos");
        final ArrayList<Object> pclResponses = new ArrayList<>();
        // The loop below reads pclResponses right after this call returns, so it processes only
        // what the callback has added by then.
        pclBackend.getCocosRequestExecutor().executeCocosRequest(new PclResponsesCallback(pclResponses));
        Timber.v("processLayers");
        // IDs of stored server messages; any left after the main loop were absent from this batch
        // of responses.
        final List<String> availableLayerIdsOnDevice = new ArrayList<>();
        final List<PCLMessage> savedPCLMessages = database.getAllMessages();
        for (final PCLMessage message : savedPCLMessages) {
            final String id = message.getId();
            // IDs starting with local_ are never added, so locally created messages are never
            // touched by the final deactivation loop.
            if (!id.startsWith("local_")) {
                availableLayerIdsOnDevice.add(id);
            }
        }

        for (final Object layer : pclResponses) {
            // Every element the callback added is cast to Response, so any other element type
            // throws ClassCastException here.
            final Response response = (Response) layer;
            Timber.v("Processing PCL: %s", response.toString());
            boolean isValid;
            try {
                // Parses a timestamp with a numeric zone offset and divides milliseconds by 1000
                // to get Unix seconds, e.g. 2030-01-01T00:00:00.000+0000 becomes 1893456000; a
                // ParseException marks the layer invalid.
                final long validUntil = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault()).parse(response
                        .getValidUntil()).getTime() / 1000;
                final CocosPCLValidationTarget target = (CocosPCLValidationTarget) pclValidator.pclValidationTarget;
                // All four must hold: validUntil in seconds is not before the target's current
                // time, content exists for the target's language, the version is in the supported
                // list, and the state is ACTIVE.
                isValid = validUntil >= target.getCurrentTime()
                        && PCLResponseHelper.findContentForLanguage(response, target.getLanguage()) != null
                        && ((List<?>) pclValidator.supportedPclVersions).contains(response.getVersion())
                        && response.getActiveState() == ActiveState.ACTIVE;
            } catch (final ParseException e) {
                Timber.i(e, "Could not parse PCL so it will be invalid");
                isValid = false;
            }
            // Looked up once and reused by each branch below, where branch order decides the
            // outcome.
            final PCLMessage existing = database.getMessage(response.getId());
            if (isValid && existing == null) {
                // New, unseen PCL, that is active and not expired
                savePCL(response);
            } else if (availableLayerIdsOnDevice.contains(response.getId())
                    && DisplayType.PERSISTENT == response.getDisplayType()) {
                // A persistent layer already stored from the server is rewritten whether or not it
                // is valid and whether or not it was shown.
                savePCL(response);
            } else if (isValid) {
                // Here existing is non-null, because a valid layer without a stored message took
                // the first branch; a message already shown keeps its stored record.
                if (existing.getShownAt() <= 0) {
                    // If it was not shown yet, update it in the database
                    savePCL(response);
                }
            } else if (existing != null && existing.getShownAt() <= 0) {
                // if it is invalid and has not been displayed yet, remove it from the local database.
                database.deleteMessage(existing.getId());
            }

            // No modification necessary.
            availableLayerIdsOnDevice.remove(response.getId());
        }

        // These were disabled by the server, update their state in the database!
        for (final String id : availableLayerIdsOnDevice) {
            // These IDs were stored from the server but missing from this batch, so their stored
            // active state is updated.
            database.updateActiveState(id);
        }
    }

    /**
     * Saves only when content exists for the language field and the type string is fullscreen or
     * listitem, ignoring case; otherwise, or if any step throws, nothing is written.
     */
    public void savePCL(final Response response) {
        PCLMessage message = null;
        try {
            final Content content = PCLResponseHelper.findContentForLanguage(response, language);
            if (content != null) {
                final PCLMessage built = new PCLMessage();
                built.setId(response.getId());
                built.setCampaign(response.getCampaign());
                built.setVariant(response.getVariant());
                // Both validity bounds are stored as Unix seconds; a parse failure goes to the
                // catch below and skips the save.
                built.setValidFrom(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault()).parse(response
                        .getValidFrom()).getTime() / 1000);
                built.setValidUntil(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault()).parse(response
                        .getValidUntil()).getTime() / 1000);
                built.setHeadline(content.getHeadline());
                built.setSubtitle(content.getSubtitle());
                built.setText(content.getText());
                built.setImageUrl(content.getImageUrl());
                built.setIconUrl(content.getIconUrl());
                built.setFirstAction(response.getFirstAction());
                built.setFirstActionText(content.getFirstActionText());
                built.setSecondAction(response.getSecondAction());
                built.setSecondActionText(content.getSecondActionText());
                built.setFirstActionHighlight(response.getFirstActionHighlighted());
                built.setSecondActionHighlight(response.getSecondActionHighlighted());
                built.setImportant(response.getImportant());
                // Any display type other than PERSISTENT, including null, is stored as normal.
                built.setDisplayType(response.getDisplayType() == DisplayType.PERSISTENT
                        ? PCLMessage.DISPLAY_TYPE_PERSISTENT : PCLMessage.DISPLAY_TYPE_NORMAL);
                built.setDisplayFilter(response.getDisplayFilterValue());
                built.setShowNewBadge(response.getShowNewBadge());
                built.setTag(response.getTag());
                built.setActive(response.getActiveState() == ActiveState.ACTIVE);
                final String typeString = response.getType();
                // -1 marks an unrecognised type string, e.g. banner leaves type at -1 and message
                // null, so nothing is saved.
                int type = -1;
                if ("fullscreen".equalsIgnoreCase(typeString)) {
                    type = PCLMessage.TYPE_FULLSCREEN;
                } else if ("listitem".equalsIgnoreCase(typeString)) {
                    type = PCLMessage.TYPE_LIST_ITEM;
                }
                if (type != -1) {
                    built.setType(type);
                    message = built;
                }
            }
        } catch (final Exception e) {
            // Any exception, including a runtime one from a getter, is logged here and the message
            // is dropped without being rethrown.
            Timber.e(e, "Could not build PCL Message from response");
        }
        // The save sits outside the try, so exceptions thrown by saveMessage propagate to the
        // caller.
        if (message != null) {
            database.saveMessage(message);
        }
    }
}
