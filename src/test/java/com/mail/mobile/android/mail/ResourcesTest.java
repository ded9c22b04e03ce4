package com.mail.mobile.android.mail;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The linked resource table: the app's and the libraries' resources, with the pinned ids. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void pinnedIdsReachTheirResources() {
        Context context = RuntimeEnvironment.getApplication();
        // 0x7f13000e is abc_action_bar_home_description in the code's R$string files.
        assertEquals(androidx.appcompat.R.string.abc_action_bar_home_description, 0x7f13000e);
        assertEquals("Navigate home", context.getString(0x7f13000e));
        assertEquals("Mail", context.getString(R.string.app_name));
    }
}
