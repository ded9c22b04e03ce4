package com.meltarix.android.pcl.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The PCL message represents a Product Communication Layer message.
 */
public class PCLMessage implements Parcelable {
    /**
     * Type of a message that is displayed in full screen.
     */
    public static final int TYPE_FULLSCREEN = 1;
    /**
     * Display type values are written as plain ints to the displayType column and to parcels.
     * Changing a value changes the meaning of rows and parcels already written.
     */
    public static final int DISPLAY_TYPE_NORMAL = 1;
    public static final int DISPLAY_TYPE_PERSISTENT = 2;
    /**
     * Type of a message that is rendered as a list item.
     */
    public static final int TYPE_LIST_ITEM = 3;

    /**
     * Creator class for the Parcelable
     */
    public static final Parcelable.Creator<PCLMessage> CREATOR = new Parcelable.Creator<PCLMessage>() {
        // Rebuilds the message through the Parcel constructor, which reads the fields in
        // writeToParcel order.
        @Override
        public PCLMessage createFromParcel(final Parcel input) {
            return new PCLMessage(input);
        }

        @Override
        public PCLMessage[] newArray(final int size) {
            // The new array holds only nulls; the caller fills it.
            return new PCLMessage[size];
        }
    };

    /**
     * These fields are mapped four times: in the Parcel constructor, writeToParcel, fromCursor and
     * toContentValues. A new field has to be added to all four.
     */
    private String id;
    private int type;
    private String campaign;
    private String variant;
    /**
     * Seconds since the epoch, not milliseconds; PCLDownloader divides parsed times by 1000 before
     * setting them.
     */
    private long validFrom;
    private long validUntil;
    private String firstAction;
    private String secondAction;
    private String firstActionText;
    private String secondActionText;
    private boolean firstActionHighlight;
    private boolean secondActionHighlight;
    private boolean important;
    private String headline;
    private String subtitle;
    private String text;
    private String imageUrl;
    private String iconUrl;
    /**
     * A value of 0 or less means not yet shown. PCLDownloader only re-saves or deletes a
     * non-persistent layer while that holds.
     */
    private long shownAt;
    private String userAction;
    private String displayFilter;
    private int displayCounter;
    /**
     * Holds DISPLAY_TYPE_NORMAL or DISPLAY_TYPE_PERSISTENT when set through PCLDownloader; it
     * stays 0 if never set.
     */
    private int displayType;
    private boolean showNewBadge;
    private String trackerSectionPrefix;
    /**
     * Neither parceled nor stored in the database, so it is null after fromCursor and after the
     * Parcel constructor.
     */
    private UclTrackingData uclTrackingData;
    private String tag;
    /**
     * Persisted in the isActive column.
     */
    private boolean active;

    /**
     * The default constructor.
     */
    public PCLMessage() {
        // empty default constructor
    }

    /**
     * All-fields constructor shared by fromCursor and the Parcel constructor. Many neighbouring
     * parameters share a type, so swapping two of them still compiles; the argument order must
     * match both callers.
     */
    private PCLMessage(final String id,
            final int type,
            final String campaign,
            final String variant,
            final long validFrom,
            final long validUntil,
            final String firstAction,
            final String secondAction,
            final String firstActionText,
            final String secondActionText,
            final boolean firstActionHighlight,
            final boolean secondActionHighlight,
            final boolean important,
            final String headline,
            final String subtitle,
            final String text,
            final String imageUrl,
            final String iconUrl,
            final long shownAt,
            final String userAction,
            final String displayFilter,
            final int displayCounter,
            final int displayType,
            final boolean showNewBadge,
            final String trackerSectionPrefix,
            final String tag,
            final boolean active) {
        this.id = id;
        this.type = type;
        this.campaign = campaign;
        this.variant = variant;
        this.validFrom = validFrom;
        this.validUntil = validUntil;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.firstActionText = firstActionText;
        this.secondActionText = secondActionText;
        this.firstActionHighlight = firstActionHighlight;
        this.secondActionHighlight = secondActionHighlight;
        this.important = important;
        this.headline = headline;
        this.subtitle = subtitle;
        this.text = text;
        this.imageUrl = imageUrl;
        this.iconUrl = iconUrl;
        this.shownAt = shownAt;
        this.userAction = userAction;
        this.displayFilter = displayFilter;
        this.displayCounter = displayCounter;
        this.displayType = displayType;
        this.showNewBadge = showNewBadge;
        this.trackerSectionPrefix = trackerSectionPrefix;
        this.tag = tag;
        this.active = active;
    }

    /**
     * Parcelable constructor.
     *
     * @param input the parceled input.
     */
    public PCLMessage(final Parcel input) {
        // Reads must follow writeToParcel exactly, in the same order and with the same types.
        // Booleans arrive as one byte each, and any non-zero byte reads as true. uclTrackingData
        // is not read.
        this(input.readString(),
                input.readInt(),
                input.readString(),
                input.readString(),
                input.readLong(),
                input.readLong(),
                input.readString(),
                input.readString(),
                input.readString(),
                input.readString(),
                input.readByte() != 0,
                input.readByte() != 0,
                input.readByte() != 0,
                input.readString(),
                input.readString(),
                input.readString(),
                input.readString(),
                input.readString(),
                input.readLong(),
                input.readString(),
                input.readString(),
                input.readInt(),
                input.readInt(),
                input.readByte() != 0,
                input.readString(),
                input.readString(),
                input.readByte() != 0);
    }

    /**
     * Builds a PCL message from the database cursor.
     *
     * @param cursor the cursor to extract the message from.
     * @return the PCL message object.
     */
    public static PCLMessage fromCursor(final Cursor cursor) {
        // Column names must match the keys in toContentValues. imageUrl and iconUrl use the image
        // and icon columns, and active uses isActive. getColumnIndexOrThrow throws
        // IllegalArgumentException for a missing column.
        String id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
        int type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
        String campaign = cursor.getString(cursor.getColumnIndexOrThrow("campaign"));
        String variant = cursor.getString(cursor.getColumnIndexOrThrow("variant"));
        long validFrom = cursor.getLong(cursor.getColumnIndexOrThrow("validFrom"));
        long validUntil = cursor.getLong(cursor.getColumnIndexOrThrow("validUntil"));
        String firstAction = cursor.getString(cursor.getColumnIndexOrThrow("firstAction"));
        String secondAction = cursor.getString(cursor.getColumnIndexOrThrow("secondAction"));
        String firstActionText = cursor.getString(cursor.getColumnIndexOrThrow("firstActionText"));
        String secondActionText = cursor.getString(cursor.getColumnIndexOrThrow("secondActionText"));
        // Booleans are stored as integers; only 1 reads as true, and every other value gives
        // false.
        boolean firstActionHighlight = cursor.getInt(cursor.getColumnIndexOrThrow("firstActionHighlight")) == 1;
        boolean secondActionHighlight = cursor.getInt(cursor.getColumnIndexOrThrow("secondActionHighlight")) == 1;
        boolean important = cursor.getInt(cursor.getColumnIndexOrThrow("important")) == 1;
        String headline = cursor.getString(cursor.getColumnIndexOrThrow("headline"));
        String subtitle = cursor.getString(cursor.getColumnIndexOrThrow("subtitle"));
        String text = cursor.getString(cursor.getColumnIndexOrThrow("text"));
        String imageUrl = cursor.getString(cursor.getColumnIndexOrThrow("image"));
        String iconUrl = cursor.getString(cursor.getColumnIndexOrThrow("icon"));
        long shownAt = cursor.getLong(cursor.getColumnIndexOrThrow("shownAt"));
        String userAction = cursor.getString(cursor.getColumnIndexOrThrow("userAction"));
        String displayFilter = cursor.getString(cursor.getColumnIndexOrThrow("displayFilter"));
        int displayCounter = cursor.getInt(cursor.getColumnIndexOrThrow("displayCounter"));
        int displayType = cursor.getInt(cursor.getColumnIndexOrThrow("displayType"));
        boolean showNewBadge = cursor.getInt(cursor.getColumnIndexOrThrow("showNewBadge")) == 1;
        String trackerSectionPrefix = cursor.getString(cursor.getColumnIndexOrThrow("trackerSectionPrefix"));
        String tag = cursor.getString(cursor.getColumnIndexOrThrow("tag"));
        boolean active = cursor.getInt(cursor.getColumnIndexOrThrow("isActive")) == 1;

        return new PCLMessage(id,
                type,
                campaign,
                variant,
                validFrom,
                validUntil,
                firstAction,
                secondAction,
                firstActionText,
                secondActionText,
                firstActionHighlight,
                secondActionHighlight,
                important,
                headline,
                subtitle,
                text,
                imageUrl,
                iconUrl,
                shownAt,
                userAction,
                displayFilter,
                displayCounter,
                displayType,
                showNewBadge,
                trackerSectionPrefix,
                tag,
                active);
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the campaign id of the message.
     *
     * @return the campaign id.
     */
    public String getCampaign() {
        return campaign;
    }

    /**
     * Returns the display counter of the message.
     *
     * @return the number of times the message has been visible to the user.
     */
    public int getDisplayCounter() {
        return displayCounter;
    }

    /**
     * Returns the display filter string if the message will only be shown for certain filters.
     *
     * @return the filter string for which the message will be displayed.
     */
    public String getDisplayFilter() {
        return displayFilter;
    }

    /**
     * Returns the display type of the message.
     *
     * @return the display type (1 for normal and 2 for persistent messages)
     */
    public int getDisplayType() {
        return displayType;
    }

    /**
     * Returns an action name for the first action.
     *
     * @return the action name.
     */
    public String getFirstAction() {
        return firstAction;
    }

    /**
     * Returns a display text for the first action.
     *
     * @return text for the first action.
     */
    public String getFirstActionText() {
        return firstActionText;
    }

    /**
     * Returns the headline of the message.
     *
     * @return the headline text.
     */
    public String getHeadline() {
        return headline;
    }

    /**
     * Returns the icon URL of the message.
     *
     * @return the icon URL of the message.
     */
    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * Returns an unique message ID.
     *
     * @return the ID of the message.
     */
    public String getId() {
        return id;
    }

    /**
     * Returns the image URL of the message.
     *
     * @return the image URL of the message.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Returns an action name for the second action.
     *
     * @return the action name.
     */
    public String getSecondAction() {
        return secondAction;
    }

    /**
     * Returns a display text for the second action.
     *
     * @return text for the second action.
     */
    public String getSecondActionText() {
        return secondActionText;
    }

    /**
     * Returns the timestamp noting when this PCL was shown for last.
     *
     * @return the time when the message has been seen for the last time.
     */
    public long getShownAt() {
        return shownAt;
    }

    /**
     * Returns the subtitle of the message.
     *
     * @return the subtitle.
     */
    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Returns the tag of the message.
     *
     * @return the tag.
     */
    public String getTag() {
        return tag;
    }

    /**
     * Returns the text of the message.
     *
     * @return the text of the PCLMessage.
     */
    public String getText() {
        return text;
    }

    /**
     * Returns the tracker section prefix value.
     *
     * @return the tracker section prefix for this message.
     */
    public String getTrackerSectionPrefix() {
        return trackerSectionPrefix;
    }

    /**
     * Returns the type of the message, containing information if to display in full screen or list mode.
     *
     * @return the type of the message: either {@code PCLMessage.TYPE_FULLSCREEN} or {@code PCLMessage.TYPE_LIST_ITEM}.
     */
    public int getType() {
        return type;
    }

    /**
     * Returns the tracking data. This is never persisted to the DB!
     *
     * @return the tracking data object.
     */
    public UclTrackingData getUclTrackingData() {
        return uclTrackingData;
    }

    /**
     * Returns an action concerning the last user action.
     *
     * @return the action concerning the user.
     */
    public String getUserAction() {
        return userAction;
    }

    /**
     * Returns the valid from time in seconds since Epoch, in other words: the Unix timestamp. It sets the date from when this layer is to be active.
     *
     * @return the time since when the message is valid.
     */
    public long getValidFrom() {
        return validFrom;
    }

    /**
     * Returns the valid until time in seconds since Epoch, in other words: the Unix timestamp. It sets the date until when this layer is to be active.
     *
     * @return the time until the message is valid.
     */
    public long getValidUntil() {
        return validUntil;
    }

    /**
     * Returns the variant of the message.
     *
     * @return the variant of the message.
     */
    public String getVariant() {
        return variant;
    }

    /**
     * Returns the active state of the message (i.e. the value of the {@code isActive} database field).
     *
     * @return {@code true} if the message is active, {@code false} otherwise.
     */
    public boolean isActive() {
        return active;
    }

    /**
     * Flag, whether the first action is highlighted or not.
     *
     * @return {@code true} if the first action is highlighted, {@code false} otherwise.
     */
    public boolean isFirstActionHighlight() {
        return firstActionHighlight;
    }

    /**
     * Returns whether the message is marked as important.
     *
     * @return {@code true}, if the message is important, {@code false} if not.
     */
    public boolean isImportant() {
        return important;
    }

    /**
     * Flag, whether the second action is highlighted or not.
     *
     * @return {@code true} if the second action is highlighted, {@code false} otherwise.
     */
    public boolean isSecondActionHighlight() {
        return secondActionHighlight;
    }

    /**
     * Returns a boolean telling whether the message layer should get a 'NEW' flag in its box.
     *
     * @return {@code true} if the message should be marked as 'NEW', {@code false} otherwise.
     */
    public boolean isShowNewBadge() {
        return showNewBadge;
    }

    /**
     * Sets the active state of the message.
     *
     * @param active the new state of the message: {@code true} for active, {@code false} for inactive.
     */
    public void setActive(final boolean active) {
        this.active = active;
    }

    /**
     * Sets the campaign identifier.
     *
     * @param campaign the campaign identifier.
     */
    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    /**
     * Sets the number of times the message has been seen for the user.
     *
     * @param displayCounter the number of views.
     */
    public void setDisplayCounter(int displayCounter) {
        // savePCL in PCLDownloader never sets this, so a message rebuilt from the server carries
        // 0.
        this.displayCounter = displayCounter;
    }

    /**
     * Sets the filter text for the message.
     *
     * @param displayFilter the filter text, for which the message will be shown.
     */
    public void setDisplayFilter(String displayFilter) {
        this.displayFilter = displayFilter;
    }

    /**
     * Defines if the message should be displayed as normal message or as persistent message.
     *
     * @param displayType Use one of the following values to define if the message shall be displayed as normal or persistent message:
     *                    <ul>
     *                    <li>{@code PCLMessage.DISPLAY_TYPE_NORMAL} - normal message</li>
     *                    <li>{@code PCLMessage.DISPLAY_TYPE_PERSISTENT} - persistent message</li>
     *                    </ul>
     */
    public void setDisplayType(int displayType) {
        // Any int is accepted; values other than the two constants are stored unchanged.
        this.displayType = displayType;
    }

    /**
     * Sets the first action name.
     *
     * @param firstAction the first action name.
     */
    public void setFirstAction(String firstAction) {
        this.firstAction = firstAction;
    }

    /**
     * Flags the first action to be highlighted or not.
     *
     * @param firstActionHighlight {@code true} for the first action to be highlighted, {@code false} otherwise.
     */
    public void setFirstActionHighlight(boolean firstActionHighlight) {
        this.firstActionHighlight = firstActionHighlight;
    }

    /**
     * Sets the text of first action.
     *
     * @param firstActionText the first action text.
     */
    public void setFirstActionText(String firstActionText) {
        this.firstActionText = firstActionText;
    }

    /**
     * Sets the headline of the message
     *
     * @param headline the headline string.
     */
    public void setHeadline(String headline) {
        this.headline = headline;
    }

    /**
     * Sets the icon URL.
     *
     * @param iconUrl the icon URL.
     */
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Sets the ID of the message
     *
     * @param id the ID of the message
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Sets the image URL.
     *
     * @param imageUrl the URL of the image in the layer.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Specifies whether the message is important.
     *
     * @param important {@code true} if the message is important, {@code false} otherwise.
     */
    public void setImportant(boolean important) {
        this.important = important;
    }

    /**
     * Sets the second action name.
     *
     * @param secondAction the second action.
     */
    public void setSecondAction(String secondAction) {
        this.secondAction = secondAction;
    }

    /**
     * Flags the second action to be highlighted or not.
     *
     * @param secondActionHighlight {@code true} for the second action to be highlighted, {@code false} otherwise.
     */
    public void setSecondActionHighlight(boolean secondActionHighlight) {
        this.secondActionHighlight = secondActionHighlight;
    }

    /**
     * Sets the display text for the second action.
     *
     * @param secondActionText the display text of the second action.
     */
    public void setSecondActionText(String secondActionText) {
        this.secondActionText = secondActionText;
    }

    /**
     * Set the {@code showNewBadge} value.
     *
     * @param showNewBadge {@code true} if message should be marked as 'NEW', {@code false} otherwise.
     */
    public void setShowNewBadge(boolean showNewBadge) {
        this.showNewBadge = showNewBadge;
    }

    /**
     * Sets the timestamp when the message has been displayed to the user.
     *
     * @param shownAt the timestamp.
     */
    public void setShownAt(long shownAt) {
        // PCLDownloader treats 0 or less as not shown. A positive value stops later refreshes from
        // re-saving or deleting the row, except for persistent layers the server still sends.
        this.shownAt = shownAt;
    }

    /**
     * Sets the subtitle text of the PCLMessage.
     *
     * @param subtitle the subtitle text.
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Sets the tag.
     *
     * @param tag the tag value.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Sets the text of the message.
     *
     * @param text the text of the message.
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * Sets the section prefix for the message.
     *
     * @param trackerSectionPrefix the section prefix.
     */
    public void setTrackerSectionPrefix(String trackerSectionPrefix) {
        this.trackerSectionPrefix = trackerSectionPrefix;
    }

    /**
     * Sets the type of the message
     * @param type {@code PCLMessage.TYPE_FULLSCREEN} or {@code PCLMessage.TYPE_LIST_ITEM}.
     */
    public void setType(int type) {
        // There is no range check; any int is stored, and fromCursor returns whatever was saved.
        this.type = type;
    }

    /**
     * Sets the tracking data.
     *
     * @param uclTrackingData the tracking data wrapper.
     */
    public void setUclTrackingData(final UclTrackingData uclTrackingData) {
        this.uclTrackingData = uclTrackingData;
    }

    /**
     * Sets the user action for the message.
     *
     * @param userAction the user action.
     */
    public void setUserAction(String userAction) {
        this.userAction = userAction;
    }

    /**
     * Sets the timestamp of the begin of the campaign.
     *
     * @param validFrom unix timestamp.
     */
    public void setValidFrom(long validFrom) {
        // Expects seconds, as produced by PCLDownloader dividing parsed milliseconds by 1000.
        this.validFrom = validFrom;
    }

    /**
     * Sets the timestamp for the end of the campaign.
     *
     * @param validUntil unix timestamp.
     */
    public void setValidUntil(long validUntil) {
        this.validUntil = validUntil;
    }

    /**
     * Sets the variant of the message.
     *
     * @param variant the variant.
     */
    public void setVariant(String variant) {
        this.variant = variant;
    }

    /**
     * Returns a ContentValues representation of this PCL Message.
     *
     * @return {@link ContentValues} instance containing all persisted {@link PCLMessage} fields.
     */
    public ContentValues toContentValues() {
        // The keys are the column names that fromCursor reads back. _id holds the server id
        // string, and uclTrackingData is left out.
        ContentValues contentValues = new ContentValues();
        contentValues.put("_id", id);
        contentValues.put("type", type);
        contentValues.put("campaign", campaign);
        contentValues.put("variant", variant);
        contentValues.put("validFrom", validFrom);
        contentValues.put("validUntil", validUntil);
        contentValues.put("firstAction", firstAction);
        contentValues.put("secondAction", secondAction);
        contentValues.put("firstActionText", firstActionText);
        contentValues.put("secondActionText", secondActionText);
        // Booleans are put as Boolean values, which SQLite stores as 1 or 0; fromCursor reads them
        // back with == 1.
        contentValues.put("firstActionHighlight", firstActionHighlight);
        contentValues.put("secondActionHighlight", secondActionHighlight);
        contentValues.put("important", important);
        contentValues.put("headline", headline);
        contentValues.put("subtitle", subtitle);
        contentValues.put("text", text);
        contentValues.put("image", imageUrl);
        contentValues.put("icon", iconUrl);
        contentValues.put("shownAt", shownAt);
        contentValues.put("userAction", userAction);
        contentValues.put("displayFilter", displayFilter);
        contentValues.put("displayCounter", displayCounter);
        contentValues.put("displayType", displayType);
        contentValues.put("showNewBadge", showNewBadge);
        contentValues.put("trackerSectionPrefix", trackerSectionPrefix);
        contentValues.put("tag", tag);
        contentValues.put("isActive", active);
        return contentValues;
    }

    /**
     * Parcelable implementation of the writeToParcel method.
     *
     * @param dest  the output parcel.
     * @param flags flags to change the behavior.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Write order and types must match the Parcel constructor read for read. Reordering one
        // write shifts every later field on the reading side. uclTrackingData is not written.
        dest.writeString(id);
        dest.writeInt(type);
        dest.writeString(campaign);
        dest.writeString(variant);
        dest.writeLong(validFrom);
        dest.writeLong(validUntil);
        dest.writeString(firstAction);
        dest.writeString(secondAction);
        dest.writeString(firstActionText);
        dest.writeString(secondActionText);
        // Each boolean goes out as a single byte, 1 or 0, and is read back with != 0.
        dest.writeByte((byte) (firstActionHighlight ? 1 : 0));
        dest.writeByte((byte) (secondActionHighlight ? 1 : 0));
        dest.writeByte((byte) (important ? 1 : 0));
        dest.writeString(headline);
        dest.writeString(subtitle);
        dest.writeString(text);
        dest.writeString(imageUrl);
        dest.writeString(iconUrl);
        dest.writeLong(shownAt);
        dest.writeString(userAction);
        dest.writeString(displayFilter);
        dest.writeInt(displayCounter);
        dest.writeInt(displayType);
        dest.writeByte((byte) (showNewBadge ? 1 : 0));
        dest.writeString(trackerSectionPrefix);
        dest.writeString(tag);
        dest.writeByte((byte) (active ? 1 : 0));
    }
}
