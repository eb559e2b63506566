/*
 * Stand-in for the ad service's banner view: a plain, empty view that the game can lay over its
 * render view. It fetches and shows no ad.
 */
package com.google.ads;

import android.app.Activity;
import android.widget.LinearLayout;

public class AdView extends LinearLayout {
    public AdView(Activity activity, AdSize adSize, String adUnitId) {
        super(activity);
    }

    /** Asks for no ad: the stand-in stays empty. */
    public void loadAd(AdRequest request) {
    }
}
