package com.meltarix.android.pcl.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.meltarix.android.pcl.model.PCLMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A local PCL is stored once under its local id, shown while valid and gone once deleted. */
@RunWith(RobolectricTestRunner.class)
public class LocalPCLManagerTest {

    @Test
    public void localMessageIsShownUntilDeleted() {
        Context context = RuntimeEnvironment.getApplication();
        LocalPCLManager manager = new LocalPCLManager(context, "local_pcl_test.db");
        PclIdProvider idProvider = new PclIdProvider("account-1");

        LocalPCLMessageBuilder builder = new LocalPCLMessageBuilder(context, idProvider);
        builder.setTitleString("Notifications are off");
        manager.saveLocalPclMessage(builder.build());
        // a second message with the same id does not replace the first one
        LocalPCLMessageBuilder second = new LocalPCLMessageBuilder(context, idProvider);
        second.setTitleString("Other title");
        manager.saveLocalPclMessage(second.build());

        long now = System.currentTimeMillis() / 1000;
        List<PCLMessage> shown = manager.getDb().getMessagesToDisplay(now);
        assertEquals(1, shown.size());
        assertEquals("local_pcl_notifications_disabled_account-1", shown.get(0).getId());
        assertEquals("Notifications are off", shown.get(0).getHeadline());

        manager.deleteLocalPCLMessage(idProvider);
        assertTrue(manager.getDb().getMessagesToDisplay(now).isEmpty());
    }
}
