/*
 * Declares the read and write operations on stored PCLMessage records, most of them addressed by
 * message id: saving, deleting, updating single fields such as validFrom, shownAt, userAction and
 * the display count, and querying messages valid at a given time, by tag, or all of them.
 */
package com.meltarix.android.pcl.persistance;

import com.meltarix.android.pcl.model.PCLMessage;

import java.util.List;

/**
 * Database interface which defines the read and write operations
 */
public interface PCLDatabase {

    void saveMessage(PCLMessage pclMessage);

    void updateValidFromDate(PCLMessage pclMessage, long validFromDate);

    void updateActiveState(String pclMessageId);

    void updateShownAt(PCLMessage pclMessage, long shownAt);

    void updateUserAction(PCLMessage pclMessage, String userAction);

    List<PCLMessage> getMessagesToDisplay(long timeStamp);

    List<PCLMessage> getPersistentMessagesToDisplay(long timeStamp);

    List<PCLMessage> getMessagesByTag(String tag);

    PCLMessage getMessage(String pclMessageId);

    List<PCLMessage> getAllMessages();

    void deleteMessage(String pclMessageId);

    boolean existsInDb(String pclMessageId);

    void incrementDisplayCount(PCLMessage pclMessage);
}
