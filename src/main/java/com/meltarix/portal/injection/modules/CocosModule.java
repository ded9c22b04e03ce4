package com.meltarix.portal.injection.modules;

public final class CocosModule {
    /**
     * Returns the 5-bit segment starting at bitNumber, always 0..31; e.g. (96, 5) gives 3.
     */
    public static final int indexSegment(int number, int bitNumber) {
        return (number >> bitNumber) & 31;
    }
}
