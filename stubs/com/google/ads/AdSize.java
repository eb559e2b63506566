/*
 * Stand-in for the ad service's banner sizes; only the one the game asks for.
 */
package com.google.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
