/*
 * Gives each Page a random window id drawn from one shared Random.
 */
package com.velrolia.android.sdk;

import java.util.Random;

public final class Page {
    public static final Random random = new Random();
    public final int windowId;

    Page() {
        this.windowId = Math.abs(random.nextInt());
    }
}
